#!/usr/bin/env bash
# Makes the backend stand-in's key store and the trust store the app's JVM is given (build step,
# generate-test-resources; idempotent: existing files are kept, so a server started before mvn
# keeps matching). Usage: tools/standin-cert.sh [OUT_DIR]
#   standin.p12    alias "standin": RSA key + self-signed certificate, CN=api.backend.example,
#                  SAN = every https host the app's code names (stubs/backend/hosts) + localhost;
#                  alias "sslsign": EC P-256 key that signs the GetSsl pinning list
#   truststore.p12 the "standin" certificate only (-Djavax.net.ssl.trustStore)
#   standin.crt    that certificate (PEM), e.g. for curl --cacert
set -euo pipefail
out=${1:-target/standin}
pass=${STANDIN_PASS:-changeit}
hosts=$(dirname "$0")/../stubs/backend/hosts
san=$(awk '$1=="127.0.0.1" {print "dns:" $2}' "$hosts" | paste -sd, -),ip:127.0.0.1
mkdir -p "$out"
if [ -f "$out/standin.p12" ] && [ -f "$out/truststore.p12" ]; then
  echo "standin-cert: $out/standin.p12 exists, kept"; exit 0
fi
rm -f "$out/standin.p12" "$out/truststore.p12" "$out/standin.crt"
keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 \
  -dname "CN=api.backend.example, O=backend stand-in" -ext "SAN=$san" \
  -keystore "$out/standin.p12" -storetype PKCS12 -storepass "$pass" -keypass "$pass"
keytool -genkeypair -alias sslsign -keyalg EC -groupname secp256r1 -validity 3650 \
  -dname "CN=backend stand-in SSL list signer" \
  -keystore "$out/standin.p12" -storetype PKCS12 -storepass "$pass" -keypass "$pass"
keytool -exportcert -rfc -alias standin -keystore "$out/standin.p12" -storepass "$pass" -file "$out/standin.crt"
keytool -importcert -noprompt -alias standin -file "$out/standin.crt" \
  -keystore "$out/truststore.p12" -storetype PKCS12 -storepass "$pass"
echo "standin-cert: wrote $out/standin.p12, $out/truststore.p12, $out/standin.crt"
