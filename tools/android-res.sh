#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources, after dependency:copy-dependencies
# has copied every AAR to target/aar-files/; unzips each to target/aars/<artifactId>-<version>/.
#  1. copies each AAR's classes.jar (and libs/*.jar) into target/classes, so javac,
#     kotlinc and surefire all see them (Maven itself puts no AAR on a class path);
#  2. runs aapt (v1) over src/main/res + every AAR's res/ -> R.java for the app package,
#     every AAR package and the extra module packages, plus a resource APK;
#  3. writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
BASE=$1; TARGET=$2; PKG=$3; EXTRA=${4:-}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AARS=$TARGET/aars
OUT=$TARGET/android
GEN=$TARGET/generated-sources/r
CLASSES=$TARGET/classes
TESTCLASSES=$TARGET/test-classes
MANIFEST=$BASE/src/main/AndroidManifest.xml
mkdir -p "$OUT" "$GEN" "$CLASSES" "$TESTCLASSES/com/android/tools"

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK: apt-get install android-framework-res" >&2; exit 1; }

# 0. unzip each AAR copied by dependency:copy-dependencies (target/aar-files/*.aar)
for a in "$TARGET"/aar-files/*.aar; do
  n=$(basename "$a" .aar)
  if [ ! -d "$AARS/$n" ] || [ "$a" -nt "$AARS/$n" ]; then
    rm -rf "$AARS/$n"; mkdir -p "$AARS/$n"; unzip -q -o "$a" -d "$AARS/$n"
    # aapt v1 compatibility for AARs built by newer AGP:
    #  - <id name="x"/> (aapt2 shorthand)  -> <item type="id" name="x"/>
    #  - format= on android: attrs inside declare-styleable ("has already been defined")
    #  - forward @id/ references in layouts -> @+id/
    if [ -d "$AARS/$n/res" ]; then
      find "$AARS/$n/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
      #  - forward references to ids declared later in the same layout ("No resource found ... @id/x")
      find "$AARS/$n/res" -path '*/layout*/*.xml' -print0 | xargs -0 -r sed -i -E 's#"@id/#"@+id/#g'
    fi
  fi
done

# 1. AAR classes -> target/classes (once per AAR; stamp file)
for d in "$AARS"/*/; do
  d=${d%/}
  [ -f "$d/.classes-copied" ] && continue
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -q -o "$j" -d "$CLASSES" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/versions/*' 'module-info.class'
  done
  touch "$d/.classes-copied"
done

# 2. aapt: app res first (highest priority), then AAR res dirs
RES_ARGS=()
[ -d "$BASE/src/main/res" ] && RES_ARGS+=(-S "$BASE/src/main/res")
PKGS=()
for d in "$AARS"/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  if [ -f "$d/AndroidManifest.xml" ] && [ -s "$d/R.txt" ]; then
    p=$(grep -oE 'package="[^"]+"' "$d/AndroidManifest.xml" | head -1 | sed -E 's/package="([^"]+)"/\1/')
    [ -n "$p" ] && [ "$p" != "$PKG" ] && PKGS+=("$p")
  fi
done
IFS=':' read -r -a EXTRA_ARR <<< "$EXTRA"
for p in "${EXTRA_ARR[@]}"; do [ -n "$p" ] && PKGS+=("$p"); done
EXTRA_PKGS=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
ASSET_ARGS=()
[ -d "$BASE/src/main/assets" ] && ASSET_ARGS+=(-A "$BASE/src/main/assets")

rm -rf "$GEN" && mkdir -p "$GEN"
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" --custom-package "$PKG" --extra-packages "$EXTRA_PKGS" \
  -F "$OUT/resources.ap_"
set +x
cp "$MANIFEST" "$OUT/AndroidManifest.xml"

# 3. Robolectric "build system API" config (keys read by 4.18.1's DefaultManifestFactory)
cat > "$TESTCLASSES/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$OUT/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$PKG
EOF
echo "android-res: $(grep -c . <<< "$(printf '%s\n' "${PKGS[@]}" | sort -u)") R packages, $(( ${#RES_ARGS[@]} / 2 )) res dirs"
