package security

import certificate.CertificateInfo
import crypto.Hasher
import privevik.ClientStorage
import java.security.cert.X509Certificate
import java.util.Date

/**
 * Certificate pinning: a server certificate is TRUSTED when its SHA-256 fingerprint matches an
 * unexpired pinned fingerprint for its common name, UNTRUSTED when fingerprints are pinned for
 * that name but none matches, and EMPTY when nothing usable is pinned for it (TRUSTED instead if
 * the configuration allows unsecure hosts). The fingerprints of the configuration are kept in the
 * storage, so a client built without them uses the last ones stored.
 */
class PriveVikClient(
    private val configuration: PriveVikClientConfiguration,
    private val hasher: Hasher,
    private val storage: ClientStorage
) {

    private val pinned: List<CertificateInfo>

    init {
        val entries = configuration.fingerprints?.fingerprints
        if (entries != null) {
            entries.forEachIndexed { i, entry ->
                storage.save("fingerprint.$i", "${entry.name}\n${entry.expires.time}\n".toByteArray() + entry.fingerprint)
            }
            storage.save("count", byteArrayOf(entries.size.toByte()))
        }
        pinned = entries?.map { CertificateInfo(it) } ?: loadStored()
    }

    fun validateCertificate(certificate: X509Certificate): TrustLevel {
        val commonName = commonNameOf(certificate)
        val now = Date()
        val candidates = pinned.filter { it.commonName == commonName && !it.isExpiredAt(now) }
        if (candidates.isEmpty()) {
            return if (configuration.allowUnsecure) TrustLevel.TRUSTED else TrustLevel.EMPTY
        }
        val fingerprint = hasher.hash(certificate.encoded)
        return if (candidates.any { it.fingerprint.contentEquals(fingerprint) }) TrustLevel.TRUSTED
        else TrustLevel.UNTRUSTED
    }

    private fun commonNameOf(certificate: X509Certificate): String? =
        certificate.subjectX500Principal.name.split(",")
            .map { it.trim() }
            .firstOrNull { it.startsWith("CN=", ignoreCase = true) }?.substring(3)

    // Each stored entry is name, expiry time and fingerprint, split at the first two newlines
    private fun loadStored(): List<CertificateInfo> {
        val count = storage.load("count")?.firstOrNull()?.toInt() ?: return emptyList()
        return (0 until count).mapNotNull { i ->
            val bytes = storage.load("fingerprint.$i") ?: return@mapNotNull null
            val first = bytes.indexOf('\n'.code.toByte())
            val second = bytes.drop(first + 1).indexOf('\n'.code.toByte()) + first + 1
            CertificateInfo(
                String(bytes, 0, first),
                bytes.copyOfRange(second + 1, bytes.size),
                Date(String(bytes, first + 1, second - first - 1).toLong())
            )
        }
    }

    companion object Builder
}
