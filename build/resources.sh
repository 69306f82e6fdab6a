#!/usr/bin/env bash
# Unpacks the library AARs (their classes into target/classes, the test libraries' into target/test-classes), then builds the app's resources with the library AARs' resources through aapt: R classes into
# target/src, the resource APK that Robolectric loads, and its test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar-res && mkdir -p $T/aar-res $T/src $T/classes/com/android/tools
for f in $T/aar-files/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  if [ ! -d "$d" ]; then
    mkdir -p "$d"
    unzip -qo "$f" classes.jar 'libs/*' 'res/*' R.txt AndroidManifest.xml -d "$d" 2>/dev/null || true
  fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes; fi; done
done
mkdir -p $T/test-classes
for f in $T/test-aar-files/*.aar; do unzip -qo "$f" classes.jar -d $T/test-aar && unzip -qo $T/test-aar/classes.jar -d $T/test-classes; done
res=()
rm -f $T/aar-res/packages.txt
for d in $T/aar/*/; do
  [ -d "$d/res" ] || continue
  n=$(basename "$d")
  cp -r "$d/res" "$T/aar-res/$n"
  # aapt links against Android 10's framework: drop what newer platform levels add
  rm -rf "$T/aar-res/$n"/*-v3[0-9]* "$T/aar-res/$n"/*-v3[0-9]-*
  res+=(-S "$T/aar-res/$n")
  echo "$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1) $d/R.txt" >> $T/aar-res/packages.txt
done
# and write what aapt2 takes and aapt does not (<id>, <macro>, formats on android: attrs) its old way
python3 - $T/aar-res <<'PY'
import pathlib, re, sys
for lib in pathlib.Path(sys.argv[1]).iterdir():
    files = list(lib.rglob('*.xml'))
    texts = {f: f.read_text(encoding='utf-8') for f in files}
    macros = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', ''.join(texts.values())))
    for f, t in texts.items():
        t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
        t = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], t)
        t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
        t = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', t)
        t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
        t = re.sub(r'.*android:(lStar|fontVariationSettings).*\n', '', t)
        if f.parent.name.startswith('layout'):
            t = t.replace('"@id/', '"@+id/')
        f.write_text(t, encoding='utf-8')
PY
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" $([ -d src/main/assets ] && echo -A src/main/assets) -I $FRAMEWORK \
  --extra-packages unnamed:com.minolio.base:com.minolio.login:com.minolio.feature.template:com.minolio.feature.category:com.minolio.net.capture:com.tool.component \
  --output-text-symbols $T -J $T/src -F $T/resources.ap_
# each library's R holds its own symbols (its R.txt) with the ids of the merged table
python3 - $T <<'PY'
import pathlib, sys
t = pathlib.Path(sys.argv[1])
ids = {}
for line in (t / 'R.txt').read_text().splitlines():
    kind, typ, name, value = line.split(' ', 3)
    ids[typ, name] = (kind, value)
for line in (t / 'aar-res' / 'packages.txt').read_text().splitlines():
    package, symbols = line.split(' ')
    types = {}
    for s in pathlib.Path(symbols).read_text().splitlines():
        kind, typ, name = s.split(' ')[:3]
        if (typ, name) not in ids and '_android_' in name and (typ, name.replace('_android_', '_')) in ids:
            # an android: attribute that Android 10's framework lacks reads its app-namespace twin
            ids[typ, name] = ids[typ, name.replace('_android_', '_')]
        if (typ, name) in ids:
            types.setdefault(typ, []).append(name)
    out = [f'package {package};', 'public final class R {']
    for typ, names in types.items():
        out.append(f'  public static final class {typ} {{')
        for name in dict.fromkeys(names):
            kind, value = ids[typ, name]
            out.append(f'    public static {kind} {name} = {value};')
        out.append('  }')
    out.append('}')
    path = t / 'src' / package.replace('.', '/') / 'R.java'
    path.parent.mkdir(parents=True, exist_ok=True)
    path.write_text('\n'.join(out) + '\n')
PY
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=kr.co.minolio
PROPS
