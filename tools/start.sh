#!/usr/bin/env bash
# The start command: builds what is not built, then runs the app as a phone would (hostrunner.HostRunner
# under Robolectric, with the stand-in server on 127.0.0.1). Usage: tools/start.sh [SCRIPT] [-Dname=value ...]
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
cd "$base"
props=()
for arg in "$@"; do
  case "$arg" in
    -D*) props+=("$arg") ;;
    *) props+=("-Dhost.script=$(cd "$(dirname "$arg")" && pwd)/$(basename "$arg")") ;;
  esac
done
mvn -B -ntp -q "${props[@]}" test-compile dependency:build-classpath -Dmdep.outputFile=target/host-classpath.txt -Dmdep.includeScope=test
rm -rf target/host-run
# the JVM options of the tests (pom.xml, surefire's argLine)
exec java -Drobolectric.usePreinstrumentedJars=false -Xmx2g \
  --add-opens java.base/java.util=ALL-UNNAMED --add-opens java.base/java.lang=ALL-UNNAMED \
  --add-opens java.base/java.util.concurrent=ALL-UNNAMED --add-opens java.base/java.net=ALL-UNNAMED \
  --add-opens java.base/java.text=ALL-UNNAMED \
  "${props[@]}" -cp "target/test-classes:target/classes:$(cat target/host-classpath.txt)" hostrunner.HostRunner
