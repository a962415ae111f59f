#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, makes their resources readable by aapt1, puts their classes
# on the class path (target/classes, test AARs into target/test-classes) and generates R with aapt.
set -euo pipefail
target=$1; framework=$2; gen=${3:-$1}  # gen: where R and resources.ap_ go
cd "$(dirname "$0")/.."
root=$PWD
un=$target/aar-unpacked
mkdir -p "$un" "$target/classes" "$target/test-classes" "$target/generated-sources/r"
unpack() { # aar-dir, classes-dir, unpacked-dir
  mkdir -p "$3"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar); dir=$3/$name
    [ -e "$dir/.done" ] && continue
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    [ -d "$dir/res" ] && find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -pi \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="$1"/>#g;' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g;' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="$1"#g;' {} +
    # aapt1 reads layouts in one pass: forward "@id/" references must declare the id
    [ -d "$dir/res" ] && find "$dir/res" -path '*/layout*' -name '*.xml' -exec perl -pi -e 's#"\@id/#"\@+id/#g;' {} +
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -d "$2"
    done
    touch "$dir/.done"
  done
}
unpack "$target/aar" "$target/classes" "$un"
unpack "$target/test-aar" "$target/test-classes" "$target/test-aar-unpacked"
# AARs whose resources aapt1 can't read and that no job needs (see README)
skip=' support-compat-28.0.0 '
args=(-S src/main/res)
pkgs=()
for dir in "$un"/*/; do
  name=$(basename "$dir")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  case "$skip" in *" $name "*) continue;; esac
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
# the app's own com.bigkoo.pickerview code reads that package's R
pkgs+=(com.bigkoo.pickerview)
extra=$(IFS=:; echo "${pkgs[*]}")
rm -rf "$gen/generated-sources/r"; mkdir -p "$gen/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  "${args[@]}" "${assets[@]}" --extra-packages "$extra" \
  -J "$gen/generated-sources/r" -F "$gen/resources.ap_"
# R classes that src/main/java already ships
for f in $(cd src/main/java && find . -name R.java); do rm -f "$gen/generated-sources/r/$f"; done
