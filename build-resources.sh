#!/usr/bin/env bash
# Unzips the AARs that Maven copied to target/aar (their classes into target/classes), mends what
# Debian's aapt 1 rejects in their resources, then makes R and target/englishstory.ap_ in one aapt run.
set -eu
cd target
rm -rf aars gen && mkdir -p aars gen classes
res=() packages=()
for aar in aar/*.aar; do
  dir=aars/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir" && rm "$aar"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d classes
  [ -d "$dir/res" ] || continue
  res+=(-S "$dir/res")
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ "$package" = androidx.cardview ] || packages+=("$package")
done
find aars -path '*/res/*' -name '*.xml' -exec sed -i -E \
  -e 's/<id name=/<item type="id" name=/g' \
  -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
  -e 's/"@id\//"@+id\//g' {} +
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -J gen -F englishstory.ap_
