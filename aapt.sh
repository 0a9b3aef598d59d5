#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AAR libraries, their classes onto the class path and
# their res for Debian's aapt, which makes R and the resource package that Robolectric reads.
set -e
T=target
mkdir -p $T/classes/com/android/tools $T/r src/main/assets
S=() P=()
for a in $T/aar/*.aar; do
  d=${a%.aar}
  rm -rf $d && unzip -qo $a -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $T/classes; done
  [ -d $d/res ] || continue
  # aapt 1 reads neither <id name=...> nor an android: attr that also gives its format.
  find $d/res -path '*/values*/*.xml' -exec sed -i -E 's/<id name=("[^"]*")( *\/>|><\/id>)/<item type="id" name=\1\/>/g;
    s/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' {} +
  S+=(-S $d/res) P+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml))
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${S[@]}" -A src/main/assets -J $T/r -F $T/app.ap_ --extra-packages $(IFS=:; echo "${P[*]}")
printf 'android_merged_manifest=src/main/AndroidManifest.xml\nandroid_resource_apk=%s/app.ap_\nandroid_custom_package=com.odore.imcdo.uua\n' $T \
  > $T/classes/com/android/tools/test_config.properties
