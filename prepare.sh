#!/usr/bin/env bash
# Fetches the AndroidX, Compose and Hilt libraries of ivy.xml, unpacks their classes onto the
# class paths (test-only ones into target/test-classes) and makes resources.apk and the
# libraries' R classes with Debian's aapt. Maven runs it; the argument is the local repository.
set -euo pipefail
T=target
rm -rf $T/lib $T/aar $T/gen $T/stub
mkdir -p $T/gen $T/aar $T/classes $T/stub/res/values $T/test-classes/com/android/tools
java -jar "$1/org/apache/ivy/ivy/2.5.2/ivy-2.5.2.jar" -ivy ivy.xml \
  -retrieve "$T/lib/[conf]/[organisation]-[artifact]-[revision](-[classifier]).[ext]" > $T/ivy.log
res=() pkgs=()
for conf in main test; do
  out=$T/classes; [ $conf = test ] && out=$T/test-classes
  for f in $T/lib/$conf/*; do
    n=$(basename "$f")
    [ $conf = test ] && [ -e $T/lib/main/$n ] && continue
    if [ "${n##*.}" = jar ]; then unzip -qo "$f" -x "*module-info.class" -d $out; continue; fi
    d=$T/aar/$n
    unzip -qo "$f" -d $d
    for j in $d/classes.jar $d/libs/*.jar; do [ -e "$j" ] && unzip -qo "$j" -x "*module-info.class" -d $out; done
    [ -d $d/res ] && res+=(-S $d/res)
    [ -s $d/R.txt ] && pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml))
  done
done
# aapt 1 knows neither the short <id name=""/> form nor the API 31 attributes lStar (androidx.core)
# and dataExtractionRules (the manifest).
sed -i 's/<id name=/<item type="id" name=/g' $T/aar/*/res/values*/*.xml
echo '<manifest package="android"/>' > $T/stub/AndroidManifest.xml
echo '<resources><attr name="dataExtractionRules" format="reference"/><attr name="lStar" format="float"/>
  <public type="attr" name="dataExtractionRules" id="0x0101063e"/><public type="attr" name="lStar" id="0x01010647"/></resources>' > $T/stub/res/values/attrs.xml
aapt package -f -x -M $T/stub/AndroidManifest.xml -S $T/stub/res -F $T/stub.apk
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -I $T/stub.apk -J $T/gen \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" -F $T/resources.apk 2> >(grep -v "beyond type entryCount" >&2)
# The app's R.java is committed with fixed ids; res/values/public.xml keeps aapt's equal to them.
rm $T/gen/com/beltevex/sbrowser/R.java
echo "android_resource_apk=$PWD/$T/resources.apk" > $T/test-classes/com/android/tools/test_config.properties
