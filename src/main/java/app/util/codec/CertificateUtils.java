/*
 * Reads the common name from an X.509 certificate's subject through one shared reader, INSTANCE.
 * It is built with a null marker through the public constructor, which only delegates to the
 * private one.
 */
package app.util.codec;

import java.security.cert.X509Certificate;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class CertificateUtils {
   public static final CertificateUtils.CommonNameReader INSTANCE = new CertificateUtils.CommonNameReader((DefaultConstructorMarker)null);

   public static final class CommonNameReader {
      private CommonNameReader() {
      }

      public CommonNameReader(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Parses the subject with DistinguishedNameParser and returns its most specific CN value. A
       * subject with no CN yields null, which fails the non-null check instead of being returned.
       */
      public final String getCommonName(X509Certificate certificate) {
         Intrinsics.checkNotNullParameter(certificate, "certificate");
         DistinguishedNameParser parser = new DistinguishedNameParser(certificate.getSubjectX500Principal());
         String commonName = parser.findMostSpecific("CN");
         Intrinsics.checkNotNullExpressionValue(commonName, "dnParser.findMostSpecific(\"CN\")");
         return commonName;
      }
   }
}
