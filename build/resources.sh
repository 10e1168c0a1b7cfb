#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the AAR dependencies, puts their classes on the
# class path, then makes the app's R and resources apk with Debian's aapt, the libraries' R classes, and
# Robolectric's test_config.properties.
set -euo pipefail
T=$1
B=$(cd "$(dirname "$0")" && pwd)
P=$(dirname "$B")
mkdir -p "$T/aars" "$T/classes" "$T/generated-sources/r"
JETIFY="me.zhanghai.android.materialprogressbar.library com.afollestad.material-dialogs.core com.aurelhubert.ahbottomnavigation"
for f in "$T"/aar-files/*.aar; do
  n=$(basename "$f" .aar); d="$T/aars/$n"
  [ -f "$d/.done" ] && continue
  rm -rf "$d"; mkdir -p "$d"; src="$f"
  for j in $JETIFY; do
    if [[ $n == $j-* ]]; then
      [ -f "$T/jetifier.cp" ] || mvn -q -f "$B/jetifier/pom.xml" dependency:build-classpath -Dmdep.outputFile="$T/jetifier.cp"
      java -cp "$(cat "$T/jetifier.cp")" "$B/Jetify.java" "$f" "$T/aars/$n.jetified.aar"
      src="$T/aars/$n.jetified.aar"
    fi
  done
  unzip -q -o "$src" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes" -x "META-INF/*" 2>/dev/null || true
  done
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr[^>]*name="android:[^"]*")\s+format="[^"]*"#\1#g' \
      -e 's#(<attr[^>]*)\s+format="[^"]*"([^>]*name="android:)#\1\2#g' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
  touch "$d/.done"
done
RES=()
for d in "$T"/aars/*/; do [ -d "$d/res" ] && RES+=(-S "$d/res"); done
ASSETS=(); [ -d "$P/src/main/assets" ] && ASSETS=(-A "$P/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$P/src/main/AndroidManifest.xml" \
  -S "$P/src/main/res" "${RES[@]}" "${ASSETS[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" --output-text-symbols "$T"
rm -rf "$T/library-r"
java "$B/LibR.java" "$T"
# compiled here, not by Maven: the pom leaves out the other androidx/cardview/R.java, which has another build's ids
find "$T/library-r" -name R.java > "$T/library-r.list"
javac -nowarn -d "$T/classes" @"$T/library-r.list"
mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<EOP
android_merged_manifest=$P/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=th.co.ixnovik.swr
EOP
