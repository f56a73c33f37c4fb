#!/usr/bin/env bash
# Puts the classes of every AAR dependency on the class path (target/classes, or
# target/test-classes for test-only AARs), links the app's resources with the AARs'
# through Debian's aapt into R.java and target/resources.ap_, and writes the
# test_config.properties that Robolectric reads. Run by Maven in generate-sources.
set -euo pipefail
framework=$1
cd "$(dirname "$0")/.."
base=$PWD
t=$base/target
rm -rf "$t/aar-res" "$t/generated-sources/r"
mkdir -p "$t/aar-res" "$t/generated-sources/r" "$t/classes" "$t/test-classes/com/android/tools"

packages=()
res_args=()
extract() { # $1 = aar, $2 = class folder
  local aar=$1 out=$2 name tmp
  name=$(basename "$aar" .aar)
  tmp=$t/aar-res/$name
  mkdir -p "$tmp"
  unzip -qo "$aar" -d "$tmp"
  [ -f "$tmp/classes.jar" ] && (cd "$out" && unzip -qqo "$tmp/classes.jar")
  for jar in "$tmp"/libs/*.jar; do [ -f "$jar" ] && (cd "$out" && unzip -qqo "$jar"); done
  return 0
}
for aar in "$t"/aars/main/*.aar; do
  extract "$aar" "$t/classes"
  name=$(basename "$aar" .aar)
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$t/aar-res/$name/AndroidManifest.xml" | head -n 1)
  if [ -d "$t/aar-res/$name/res" ] && [ -n "$(ls -A "$t/aar-res/$name/res")" ]; then
    # aapt v1 reads neither <id name=".."/> nor android:lStar (API 31)
    find "$t/aar-res/$name/res" -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr name="android:lStar"\s*/>##g' {} +
    res_args+=(-S "$t/aar-res/$name/res")
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
for aar in "$t"/aars/test/*.aar; do
  [ -f "$t/aars/main/$(basename "$aar")" ] || extract "$aar" "$t/test-classes"
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res "${res_args[@]}" \
  --extra-packages "$extra" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_" \
  --min-sdk-version 21 --target-sdk-version 34

# Put android.R.attr.lStar back into ColorStateListItem, which library code reads.
python3 - "$t/generated-sources/r" <<'PY'
import pathlib, re, sys
for f in pathlib.Path(sys.argv[1]).rglob('R.java'):
    s = f.read_text()
    m = re.search(r'(public static (?:final )?int\[\] ColorStateListItem = \{)([^}]*)\}', s)
    if not m or '0x01010647' in m.group(2):
        continue
    ids = [x.strip() for x in m.group(2).split(',') if x.strip()]
    pos = sum(1 for x in ids if int(x, 16) < 0x01010647)
    ids.insert(pos, '0x01010647')
    s = s[:m.start()] + m.group(1) + ', '.join(ids) + ' }' + s[m.end():]
    def bump(mm):
        v = int(mm.group(2))
        return mm.group(1) + str(v + 1 if v >= pos else v) + ';'
    s = re.sub(r'(public static (?:final )?int ColorStateListItem_\w+\s*=\s*)(\d+);', bump, s)
    s = re.sub(r'(\n(\s*)public static (?:final )?int ColorStateListItem_android_alpha\s*=\s*\d+;)',
               lambda mm: mm.group(1) + '\n' + mm.group(2) + 'public static final int ColorStateListItem_android_lStar = %d;' % pos, s, count=1)
    f.write_text(s)
PY

mkdir -p src/main/assets
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$base/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=com.vellelix.belderen
PROPS
