/*
 * Gathers search filters and sends them as one advanced search request: a title, genre chips, and
 * a rating range and a release-year range from four spinners. Chips are built at start-up from
 * Constant.GENRES and kept in genreChips, which search scans for selected ones. A success is
 * parsed into a MovieSearchResult and opened on SearchResultActivity, and an error is shown in a
 * dialog. onCreate prepares the progress dialog and API endpoint before any click can reach
 * search.
 */
package com.syvebex.moviebot.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.robertlevonyan.views.chip.Chip;
import com.syvebex.moviebot.R;
import com.syvebex.moviebot.base.BaseActivity;
import com.syvebex.moviebot.model.MovieSearchResult;
import com.syvebex.moviebot.util.Constant;
import com.syvebex.moviebot.util.Utility;
import com.syvebex.moviebot.widget.AppSpinner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AdvanceSearchActivity extends BaseActivity {

    @BindView(R.id.edtMovieName)
    EditText edtMovieName;

    @BindView(R.id.ratingStart)
    AppSpinner ratingStart;

    @BindView(R.id.ratingEnd)
    AppSpinner ratingEnd;

    @BindView(R.id.releaseYearStart)
    AppSpinner releaseYearStart;

    @BindView(R.id.releaseYearEnd)
    AppSpinner releaseYearEnd;

    @BindView(R.id.flexboxLayout)
    FlexboxLayout flexboxLayout;

    /**
     * Holds the chips in Constant.GENRES order; search reads selection state from here, not from
     * the layout.
     */
    private final List<Chip> genreChips = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutAndBindView();
        setUpProgressDialog();
        setUpApiEndpoint();
        setUpGenresSelector();
        setUpRatingPicker();
        setUpYearPicker();
    }

    //creating chips dynamically
    private void setUpGenresSelector() {
        for (int i = 0; i < Constant.GENRES.size(); i++) {
            // The chip is inflated without a parent, so it has no layout params until they are set
            // below.
            Chip chip = (Chip) LayoutInflater.from(this).inflate(R.layout.layout_chip_item, null);
            // Each chip's id is its index in Constant.GENRES.
            chip.setId(i);
            chip.setText(Constant.GENRES.get(i));
            chip.setOnClickListener(view -> chip.setChipSelected(!chip.getChipSelected()));
            chip.setLayoutParams(new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            FlexboxLayout.LayoutParams layoutParams = (FlexboxLayout.LayoutParams) chip.getLayoutParams();
            // Margins are in pixels, 10 on each side, so the visible spacing varies with screen
            // density.
            layoutParams.setMargins(10, 10, 10, 10);
            chip.setLayoutParams(layoutParams);
            flexboxLayout.addView(chip);
            genreChips.add(chip);
        }
    }

    private void setUpRatingPicker() {
        List<String> ratings = Utility.generateListOfNumbers(1, 10);
        ratingStart.setData(ratings);
        // Index 7 is the eighth entry, which is "8" if the list counts up by one from 1.
        ratingStart.setSelection(7); //default rating start
        ratingEnd.setData(ratings);
        ratingEnd.setSelection(9); //default rating end
    }

    private void setUpYearPicker() {
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        List<String> years = Utility.generateListOfNumbers(1900, currentYear + 10);
        releaseYearStart.setData(years);
        // If the list counts up by one from 1900, index currentYear - 1900 is the current year, so
        // this selects the year twenty years earlier.
        releaseYearStart.setSelection(currentYear - 1900 - 20); //default year start
        releaseYearEnd.setData(years);
        releaseYearEnd.setSelection((currentYear - 1900)); //default year end
    }

    @OnClick(R.id.btnSearch)
    void search() {
        List<String> genres = new ArrayList<>();
        for (Chip chip : genreChips) {
            if (chip.getChipSelected()) {
                genres.add(chip.getText().toString().toLowerCase());
            }
        }

        // With no chip selected, the genre filter is "any". Otherwise names are joined with
        // commas, so chips reading Action and Drama give "action,drama". Ratings and years are
        // sent as "start,end", for example "8,10" for the default ratings.
        startCall(apiEnd.advanceSearch(edtMovieName.getText().toString().trim(),
                genres.isEmpty() ? "any" : TextUtils.join(",", genres),
                ratingStart.getSelectedValue() + "," + ratingEnd.getSelectedValue(),
                releaseYearStart.getSelectedValue() + "," + releaseYearEnd.getSelectedValue()));
    }

    @Override
    protected void onSuccess(String response, String endPointTag) {
        startActivity(SearchResultActivity.createIntent(this, MovieSearchResult.toMovieSearchResult(response)));
    }

    @Override
    protected void onError(String errorMsg, String endPointTag) {
        showDialog(errorMsg);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_advance_search;
    }
}
