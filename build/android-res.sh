#!/bin/bash
# Build step run by the pom (generate-sources): unpacks the AARs that Maven copied to target/aars
# (classes.jar -> target/android-classes, res -> a copy rewritten for aapt 1), links src/main/res
# with Debian's aapt, which writes R for the app and each library, and writes Robolectric's
# test_config.properties.
set -euo pipefail
T=${TARGET_DIR:-$PWD/target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/generated-sources/r" "$T/android-classes"
mkdir -p "$T/aar" "$T/generated-sources/r" "$T/android-classes" "$T/assets" "$T/test-classes/com/android/tools"
res_args=() pkgs=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [[ -f $jar ]]; then
      unzip -q -o "$jar" -d "$T/android-classes" -x 'META-INF/*'
      # Kotlin finds a library's top-level functions (viewModels, viewModelScope) through its module file
      unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$T/android-classes" 2>/dev/null || true
    fi
  done
  if [[ -d $dir/res ]] && [[ -n $(ls -A "$dir/res") ]]; then
    # aapt 1 does not know three aapt2-only forms
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -e 's/"@id\//"@+id\//g' {} +
    res_args+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/app.ap_" --extra-packages "$extra"
[[ -d src/main/assets ]] && assets=$PWD/src/main/assets || assets=$T/assets
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$assets
android_custom_package=com.velmebex.tachometer.speedometer
PROPS
