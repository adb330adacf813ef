#!/usr/bin/env bash
# Starts the app here: builds, starts the API server stand-in (stubs/server) on loopback and runs
# the host (stubs/host/AppHost.java, Robolectric standing in for the device and its launcher),
# which prints the texts of the first screen and writes target/screen.png.
# Usage: bash stubs/start.sh        (PORT=8081 bash stubs/start.sh for another port)
set -euo pipefail
cd "$(dirname "$0")/.."

PORT="${PORT:-8080}"
answers() { (exec 3<>"/dev/tcp/127.0.0.1/$PORT") 2>/dev/null; }
if answers; then echo "Port $PORT is already in use; pick another with PORT=..." >&2; exit 1; fi

mvn -B -q test-compile
mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/classpath.txt

java -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" apiserver.ApiServer "$PORT" &
SERVER_PID=$!
trap 'kill "$SERVER_PID" 2>/dev/null || true; wait "$SERVER_PID" 2>/dev/null || true' EXIT

for _ in $(seq 1 100); do
    if answers; then break; fi
    if ! kill -0 "$SERVER_PID" 2>/dev/null; then echo "API server stand-in did not start" >&2; exit 1; fi
    sleep 0.2
done
answers || { echo "API server stand-in not answering on port $PORT" >&2; exit 1; }

mvn -B surefire:test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false \
    -Dapi.address="http://127.0.0.1:$PORT"
