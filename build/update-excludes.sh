#!/usr/bin/env bash
# Rewrites the pom's exclude list: drops from the build every file under src/main/java with javac
# errors, and every file that needs one of them, until the rest compiles; <excludes> becomes that
# set (the hand-kept list after it, of duplicates that stay out, is left as it is). Prints the first-commit files that left the list, and any that came back onto it (a regression
# to mend: the first commit's part of the list only shrinks). Run build/compile-all.sh first.
set -euo pipefail
cd "$(dirname "$0")/.."
grep -oE '<exclude>[^<]+</exclude>' pom.xml | sed -E 's#</?exclude>##g' | sort >target/excluded-before.txt
find src/main/java -name '*.java' ! -name '*.*.java' | sort >target/fp-in.txt
while :; do
  { cat target/fp-in.txt; find stubs target/generated-sources/r -name '*.java'; } >target/fp-files.txt
  rm -rf target/fp-out && mkdir -p target/fp-out
  javac -d target/fp-out -cp "target/classes:$(cat target/classpath.txt)" -proc:none -nowarn -encoding UTF-8 \
    -Xmaxerrs 1000000 -XDshould-stop.ifError=FLOW -implicit:none @target/fp-files.txt >target/fp-log.txt 2>&1 || true
  grep -oE '^[^ :]+\.java:[0-9]+: error' target/fp-log.txt | sed 's/:[0-9]*: error//' | sort -u >target/fp-bad.txt || true
  [ -s target/fp-bad.txt ] || break
  if grep -qv '^src/main/java/' target/fp-bad.txt; then
    echo "files outside src/main/java do not compile (fix them first):"; grep -v '^src/main/java/' target/fp-bad.txt; exit 1
  fi
  comm -23 target/fp-in.txt target/fp-bad.txt >target/fp-next.txt && mv target/fp-next.txt target/fp-in.txt
done
{ find src/main/java -name '*.java' | sort | comm -23 - target/fp-in.txt; } | sed 's#^src/main/java/##' | sort >target/excluded-after.txt
python3 - <<'PY'
import re
ex = [l.strip() for l in open('target/excluded-after.txt') if l.strip()]
s = open('pom.xml').read()
s = re.sub(r'(<excludes>\n)(?:\s*<exclude>[^<]+</exclude>\n)*', lambda m: m.group(1) + ''.join(f'            <exclude>{e}</exclude>\n' for e in ex), s)
open('pom.xml', 'w').write(s)
PY
echo "now built: $(comm -23 target/excluded-before.txt target/excluded-after.txt | wc -l)"; comm -23 target/excluded-before.txt target/excluded-after.txt
echo "newly excluded (first-commit files here are regressions):"; comm -13 target/excluded-before.txt target/excluded-after.txt
