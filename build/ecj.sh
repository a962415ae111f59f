#!/usr/bin/env bash
# Quick whole-tree compile check with the same Eclipse compiler settings as the Maven build, into a
# private folder, so that several people can check at once. Needs one `mvn compile` first (the AAR
# classes in target/classes and the generated R). Usage: build/ecj.sh OUTDIR [path-filter-regex]
# Prints the error count and the errors of files whose path matches the filter. With RES=1 it first
# generates R from src/main/res into OUTDIR (for checking new resources).
set -euo pipefail
cd "$(dirname "$0")/.."
out=${1:?output folder}; filter=${2:-}
mkdir -p "$out"
[ -s target/cp.txt ] || mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=compile >/dev/null
ecj=$(ls ~/.m2/repository/org/eclipse/jdt/ecj/3.33.0/ecj-3.33.0.jar)
rdir=target/generated-sources/r
if [ "${RES:-}" = 1 ]; then
  bash build/android.sh "$PWD/target" /usr/share/android-framework-res/framework-res.apk "$out" 2>&1 | grep -v 'nothing matches overlay' || true
  rdir=$out/generated-sources/r
fi
srcs=(src/main/java "$rdir")
[ -d stubs ] && srcs+=(stubs)
find "${srcs[@]}" -name '*.java' > "$out/sources.txt"
java -Xmx3g -jar "$ecj" -8 -encoding UTF-8 -proceedOnError -maxProblems 100000 -nowarn -preserveAllLocals \
  -cp "target/classes:$(cat target/cp.txt)" -d "$out/classes" -log "$out/ecj-log.xml" @"$out/sources.txt" >/dev/null 2>&1 || true
python3 build/ecj-errors.py "$out/ecj-log.xml" "$filter"
