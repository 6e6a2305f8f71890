#!/usr/bin/env bash
# Starts the backend stand-in on https://127.0.0.1:443 in the foreground, its log (with the OTP
# codes it "sends") also appended to target/standin/backend.log. Needs the build's test-compile
# step first (mvn -o -B test-compile: it compiles the stand-in and makes target/standin/*.p12).
set -euo pipefail
cd "$(dirname "$0")/../.."
gson=${GSON_JAR:-$HOME/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar}
mkdir -p target/standin
java -Dstandin.keys=stubs/native-lib/keys.properties -cp "target/test-classes:$gson" \
  standin.backend.BackendStandIn 443 target/standin/standin.p12 changeit stubs/backend/data.json 2>&1 |
  tee -a target/standin/backend.log
