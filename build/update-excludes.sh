#!/usr/bin/env bash
# Shrinks the pom's exclude list: compiles the first-commit files that are not excluded plus each
# excluded one, drops from the build every file with javac errors until the rest compiles, and
# removes from <excludes> each file that compiled. The list never grows. Run build/compile-all.sh first.
set -euo pipefail
cd "$(dirname "$0")/.."
grep -oE '<exclude>[^<]+</exclude>' pom.xml | sed -E 's#</?exclude>##g; s#^#src/main/java/#' | sort >target/excluded.txt
find src/main/java -name '*.java' ! -name '*.*.java' | sort >target/fp-in.txt
while :; do
  { cat target/fp-in.txt; find stubs target/generated-sources/r -name '*.java'; } >target/fp-files.txt
  rm -rf target/fp-out && mkdir -p target/fp-out
  javac -d target/fp-out -cp "target/classes:$(cat target/classpath.txt)" -proc:none -nowarn -encoding UTF-8 \
    -Xmaxerrs 1000000 -implicit:none @target/fp-files.txt >target/fp-log.txt 2>&1 || true
  grep -oE '^[^ :]+\.java:[0-9]+: error' target/fp-log.txt | sed 's/:[0-9]*: error//' | sort -u >target/fp-bad.txt || true
  [ -s target/fp-bad.txt ] || break
  comm -23 target/fp-in.txt target/fp-bad.txt >target/fp-next.txt && mv target/fp-next.txt target/fp-in.txt
done
comm -12 target/excluded.txt target/fp-in.txt | sed 's#^src/main/java/##' >target/now-built.txt
while read -r f; do sed -i "\#<exclude>$f</exclude>#d" pom.xml; done <target/now-built.txt
echo "no longer excluded: $(wc -l <target/now-built.txt)"; cat target/now-built.txt
