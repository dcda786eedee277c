#!/usr/bin/env bash
# Android build steps that Maven has no plugin for; pom.xml runs "main" at compile and "test" at test-compile.
# main: unpack the AARs, make the bundled database, link resources with aapt (R and resources.apk),
#       compile Kotlin (with kotlin-android-extensions) and Java into target/classes.
# test: compile the Kotlin tests and write Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
base=$PWD
t=$base/target
kotlinc() {
    java -cp "$(ls "$t"/kotlinc/*.jar | grep -v android-extensions | paste -sd:)" \
        org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 -nowarn -Xskip-metadata-version-check \
        -Xnullability-annotations=@android.annotation:ignore "$@"
}

if [ "$1" = main ]; then
    rm -rf "$t/aar" "$t/aar-classes" "$t/generated" "$t/assets" "$t/classes"
    mkdir -p "$t/aar" "$t/aar-classes" "$t/generated" "$t/assets/databases" "$t/classes"
    res_args=() packages=()
    for aar in $(tr ':' ' ' < "$t/aars.txt"); do
        d=$t/aar/$(basename "$aar" .aar)
        unzip -q -o "$aar" -d "$d"
        for jar in "$d"/classes.jar "$d"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$t/aar-classes"
        done
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
        if [ -d "$d/res" ]; then
            # aapt v1 rejects <id name=".."/>, format= on android: attrs in declare-styleable and forward "@id/ refs
            find "$d/res" -name '*.xml' -exec sed -i -E \
                -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
                -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' \
                -e 's#"@id/#"@+id/#g' {} +
            res_args+=(-S "$d/res")
        fi
    done
    (cd src/main/sql && sqlite3 "$t/assets/databases/zendarix_db_v8.db" < zendarix_db.sql)
    aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
        -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res_args[@]}" -A "$t/assets" \
        --extra-packages "$(IFS=:; echo "${packages[*]}")" -J "$t/generated" -F "$t/resources.apk"
    cp="$t/aar-classes:$(cat "$t/main-jars.txt")"
    kotlinc -Xplugin="$t/kotlinc/android-extensions.jar" \
        -P "plugin:org.jetbrains.kotlin.android:package=com.zendarix.tibiaandroid,plugin:org.jetbrains.kotlin.android:variant=main;$base/src/main/res" \
        -cp "$cp" -d "$t/classes" src/main/java "$t/generated"
    javac -nowarn -encoding UTF-8 -d "$t/classes" -cp "$t/classes:$cp" $(find src/main/java "$t/generated" -name '*.java')
else
    mkdir -p "$t/test-classes/com/android/tools"
    find "$t/test-classes" -name "*.class" -delete
    kotlinc -cp "$t/classes:$t/aar-classes:$(cat "$t/test-jars.txt")" -d "$t/test-classes" src/test/java
    cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$t/assets
android_resource_apk=$t/resources.apk
android_custom_package=com.zendarix.tibiaandroid
EOF
fi
