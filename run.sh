#!/usr/bin/env bash
# Builds the project and starts, on this machine's stand-ins (see README):
#   ./run.sh blackbook [DIR [USER PASSWORD]]  Blackbook in DIR, with the Google stand-in beside it,
#                                             accepting USER@gmail.com / PASSWORD (alice / secret)
#   ./run.sh example [DIR]                    the connector's example
set -euo pipefail
ROOT=$(cd "$(dirname "$0")" && pwd)
cd "$ROOT"
mvn -q -B -Dstyle.color=never process-test-classes dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
RUN="java -Djava.library.path=$ROOT/target/native -cp $ROOT/target/classes:$ROOT/target/test-classes:$(cat target/classpath.txt)"

case "${1:-}" in
  blackbook)
    mkdir -p "${2:-target/blackbook}" && cd "${2:-target/blackbook}"
    $RUN standin.google.GoogleServer "${3:-alice}" "${4:-secret}" . &
    trap 'kill $!' EXIT
    while [ ! -f google-trust.jks ] || [ ! -f google.hosts ]; do sleep 0.2; done
    $RUN -Djdk.net.hosts.file=google.hosts -Djavax.net.ssl.trustStore=google-trust.jks Blackbook
    ;;
  example)
    mkdir -p "${2:-target/example}" && cd "${2:-target/example}"
    $RUN com.garrelio.connector.ms.outlook.example.ConnectorExample
    ;;
  *)
    echo "usage: $0 blackbook [DIR [USER PASSWORD]] | example [DIR]" >&2
    exit 2
    ;;
esac
