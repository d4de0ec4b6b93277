#!/usr/bin/env bash
# Build step run by Maven (pom.xml, generate-sources): unpacks the AARs that Maven copied into
# target/aar, their classes onto the class path and their resources beside the app's, then links
# all resources with Debian's aapt into the R classes and the resource table Robolectric reads.
set -euo pipefail
t=target
rm -rf "$t/aar-res" "$t/generated-sources/r"
mkdir -p "$t/aar-res/ids/values" "$t/generated-sources/r" "$t/classes" "$t/test-classes"
res=(-S src/main/res -S "$t/aar-res/ids")
packages=()
for aar in "$t"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$t/aar-res/$name"
    unzip -qo "$aar" -d "$dir"
    classes="$t/classes"
    [[ $name == test-* ]] && classes="$t/test-classes"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
    done
    [[ $name == test-* ]] && continue
    if [ -d "$dir/res" ]; then
        # aapt v1 reads neither of two aapt2-only forms: <id name=…/>, and a format on a
        # framework attribute inside a styleable.
        find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
            -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
        res+=(-S "$dir/res")
    fi
    package=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)
    # androidx.cardview reads the R class given in src/main/java.
    if [ -s "$dir/R.txt" ] && [ "$package" != androidx.cardview ]; then
        packages+=("$package")
    fi
done
# Layouts of the libraries name @id/x before any @+id/x, so every id of theirs is declared first.
{
    echo '<resources>'
    cat "$t"/aar-res/*/R.txt | awk '$2 == "id" { print $3 }' | sort -u | sed 's#.*#<item type="id" name="&"/>#'
    echo '</resources>'
} > "$t/aar-res/ids/values/ids.xml"
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    "${res[@]}" \
    --custom-package com.syvebex.moviebot \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$t/generated-sources/r" \
    -F "$t/resources.ap_"
