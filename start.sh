#!/usr/bin/env bash
# The app's start: builds it, then runs com.galvavo.app.Start (MainActivity in Robolectric), which
# reads the page's messages from standard input, one JSON line each.
set -eu
cd "$(dirname "$0")"
mvn -q test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/classpath.txt </dev/null >&2
exec java -Drobolectric.usePreinstrumentedJars=false \
    -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" com.galvavo.app.Start
