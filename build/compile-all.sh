#!/usr/bin/env bash
# Compiles every first-commit file (src/main/java) with stubs/ and R together, ignoring the pom's
# exclude list, and prints javac's error count per file, most first, then the total.
# usage: build/compile-all.sh [grep pattern for the files to show]   (run from the project's root)
set -uo pipefail
cd "$(dirname "$0")/.."
mvn -q -B generate-sources dependency:build-classpath -Dmdep.outputFile=target/classpath.txt >target/compile-all-mvn.log 2>&1 \
  || { cat target/compile-all-mvn.log; exit 1; }
rm -rf target/compile-all && mkdir -p target/compile-all
find src/main/java stubs target/generated-sources/r -name '*.java' ! -name '*.*.java' >target/compile-all-files.txt
javac -d target/compile-all -cp "target/classes:$(cat target/classpath.txt)" -proc:none -nowarn -encoding UTF-8 \
  -Xmaxerrs 1000000 -implicit:none @target/compile-all-files.txt >target/compile-all.log 2>&1
grep -oE '^[^ :]+\.java:[0-9]+: error' target/compile-all.log | sed 's/:[0-9]*: error//' | sort | uniq -c | sort -rn \
  | grep -E "${1:-.}" || true
echo "total: $(grep -cE '^[^ :]+\.java:[0-9]+: error' target/compile-all.log) errors in $(grep -oE '^[^ :]+\.java:[0-9]+: error' target/compile-all.log | sed 's/:[0-9]*: error//' | sort -u | wc -l) files (details: target/compile-all.log)"
