#!/usr/bin/env bash
# Compiles every file under src/main/java with stubs/ and R together, ignoring the pom's exclude
# list, and prints javac's error count per file, most first, then the total.
# usage: build/compile-all.sh [grep pattern for the files to show]   (run from the project's root)
# Several may run at once: each writes to its own folder; R is remade only when res/ changed.
set -uo pipefail
cd "$(dirname "$0")/.."
mkdir -p target
exec 9>target/.compile-all.lock
if [ ! -f target/resources.ap_ ] || [ ! -f target/classpath.txt ] \
   || [ -n "$(find src/main/res src/main/AndroidManifest.xml pom.xml -newer target/resources.ap_ 2>/dev/null | head -n1)" ]; then
  flock -x 9
  mvn -q -B generate-sources dependency:build-classpath -Dmdep.outputFile=target/classpath.txt >target/compile-all-mvn.log 2>&1 \
    || { cat target/compile-all-mvn.log; exit 1; }
  touch target/resources.ap_
fi
flock -s 9
out=$(mktemp -d /tmp/compile-all.XXXXXX)
find src/main/java stubs target/generated-sources/r -name '*.java' ! -name '*.*.java' >"$out/files.txt"
javac -d "$out/classes" -cp "target/classes:$(cat target/classpath.txt)" -proc:none -nowarn -encoding UTF-8 \
  -Xmaxerrs 1000000 -XDshould-stop.ifError=FLOW -implicit:none @"$out/files.txt" >"$out/javac.log" 2>&1
cp "$out/javac.log" target/compile-all.log 2>/dev/null
grep -oE '^[^ :]+\.java:[0-9]+: error' "$out/javac.log" | sed 's/:[0-9]*: error//' | sort | uniq -c | sort -rn \
  | grep -E "${1:-.}" || true
echo "total: $(grep -cE '^[^ :]+\.java:[0-9]+: error' "$out/javac.log") errors in $(grep -oE '^[^ :]+\.java:[0-9]+: error' "$out/javac.log" | sed 's/:[0-9]*: error//' | sort -u | wc -l) files (details: $out/javac.log)"
rm -rf "$out/classes"
