/*
 * Manages documents stored in the app's private files directory, with one subdirectory per
 * document type. buildPdfPath and getFilesPath work out where a file goes, prepareFile creates its
 * missing parent directories, and saveBase64File and downloadToFile write content there. openPdf
 * hands a stored file to a viewer through a FileProvider URI, and deleteRecursively empties a
 * directory. All functions are reached through the static helper instance.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import androidx.core.content.FileProvider;

import com.norsavio.mobilx.utils.AppExtensionsKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.time.LocalDateTime;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

public abstract class PdfFiles {
    public static final Helper helper = new Helper(null);

    public static final class Helper {
        public Helper(DefaultConstructorMarker marker) {
            this();
        }

        private Helper() {
        }

        /**
         * Deletes everything below a directory but not the directory itself; a plain file passed
         * in is left untouched, and failed deletes are ignored.
         */
        public final void deleteRecursively(File fileOrDirectory) {
            Intrinsics.checkNotNullParameter(fileOrDirectory, "fileOrDirectory");

            if (fileOrDirectory.isDirectory()) {
                File[] filesList = fileOrDirectory.listFiles();
                if (filesList != null) {
                    for (File childFile : filesList) {
                        Helper helper = PdfFiles.helper;
                        Intrinsics.checkNotNullExpressionValue(childFile, "child");
                        // Empty a subdirectory first so that it can be deleted
                        helper.deleteRecursively(childFile);
                        childFile.delete();
                    }
                }
            }
        }

        /**
         * Decodes with Base64.DEFAULT flags and overwrites any file at the path. An IOException is
         * swallowed, so the caller gets no signal of a failed write; malformed input makes decode
         * throw IllegalArgumentException, which is not caught here.
         */
        public final void saveBase64File(String base64, String targetFilePath) {
            Intrinsics.checkNotNullParameter(base64, "base64");
            Intrinsics.checkNotNullParameter(targetFilePath, "fileName");
            File outputFile = null;
            FileOutputStream fos = null;
            try {
                outputFile = prepareFile(targetFilePath);
                byte[] bytes = Base64.decode(base64, 0);
                Intrinsics.checkNotNullExpressionValue(bytes, "decode(base64, Base64.DEFAULT)");
                fos = new FileOutputStream(outputFile);
                fos.write(bytes);
                fos.flush();
                fos.close();
            } catch (IOException thr) {
                String localizedMessage = thr.getLocalizedMessage();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }

        /**
         * Creates missing parent directories but not the file itself, so the returned File may not
         * exist yet; openPdf checks for this.
         */
        public final File prepareFile(String targetFilePath) {
            Intrinsics.checkNotNullParameter(targetFilePath, "path");
            File outputFile = new File(targetFilePath);
            File parent_file = outputFile.getParentFile();
            if (parent_file != null && !parent_file.exists()) {
                parent_file.mkdirs();
            }
            return outputFile;
        }

        /**
         * Example: type FATURA with rippel 123 gives filesDir/FATURA/FATURA_123.pdf, and
         * FATURA_YAKIT_ALIM_DETAYI gives the same pattern ending in .xls. Any other type ignores
         * rippel and names the file with the current timestamp from formatDateTimeCompact. In the
         * first two cases a null rippel is joined as the text null.
         */
        public final String buildPdfPath(Context context, String type, String rippel) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(type, "type");

            if (Intrinsics.areEqual(type, "FATURA")) {
                return getFilesPath(context, type) + File.separator + type + "_" + rippel + ".pdf";
            } else if (Intrinsics.areEqual(type, "FATURA_YAKIT_ALIM_DETAYI")) {
                return getFilesPath(context, type) + File.separator + type + "_" + rippel + ".xls";
            } else {
                LocalDateTime now = LocalDateTime.now();
                Intrinsics.checkNotNullExpressionValue(now, "now()");
                return getFilesPath(context, type) + File.separator + type + "_" + AppExtensionsKt.formatDateTimeCompact(now) + ".pdf";
            }
        }

        /**
         * Files under getFilesDir need no storage permission and are removed along with the app.
         */
        public final String getFilesPath(Context context, String type) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(type, "type");
            return context.getFilesDir().getAbsolutePath() + java.io.File.separator + type;
        }

        public final void openPdf(Context context, String targetFilePath) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(targetFilePath, "fileName");
            // prepareFile is used for its File result and also creates the parent directory;
            // nothing opens when the file does not exist.
            File file = prepareFile(targetFilePath);
            if (file.exists()) {
                // The authority is the package name plus .fileprovider and must match a provider
                // declared in the manifest, or getUriForFile throws.
                Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileprovider", file);
                Intrinsics.checkNotNullExpressionValue(uri, "getUriForFile(context, f\u2026eProviderAuthority, file)");
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(uri, "application/pdf");
                // The grant lets the viewer read the content URI.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // If starting the chooser throws ActivityNotFoundException, the call does nothing.
                Intent chooser = Intent.createChooser(intent, "Open with");
                try {
                    context.startActivity(chooser);
                } catch (ActivityNotFoundException thr) {
                    String localizedMessage = thr.getLocalizedMessage();
                }
            }
        }

        public static String buildPdfPath$default(Helper helper, Context context, String type, String rippel, int mask, Object marker) {
            // Bit 4 stands for rippel, the third parameter, so mask 4 builds the path with rippel
            // set to null.
            if ((mask & 4) != 0) {
                rippel = null;
            }
            return helper.buildPdfPath(context, type, rippel);
        }

        /**
         * Streams the response body into a timestamped YAKIT_ALIM_GECMISI file and returns its
         * path, or null when any IOException occurs, so callers must check for null.
         */
        public final String downloadToFile(ResponseBody body, Context context) {
            Intrinsics.checkNotNullParameter(body, "body");
            Intrinsics.checkNotNullParameter(context, "context");
            try {
                String targetFilePath = buildPdfPath$default(this, context, "YAKIT_ALIM_GECMISI", null, 4, null);
                File file = prepareFile(targetFilePath);
                InputStream inputStream = null;
                OutputStream outputStream = null;
                try {
                    // Copies in 4096-byte chunks until read returns -1, so the whole body never
                    // has to fit in memory.
                    byte[] fileReader = new byte[4096];
                    long total = body.contentLength();
                    inputStream = body.byteStream();
                    outputStream = new FileOutputStream(file);
                    long fileDownloaded = 0;
                    while (true) {
                        int read = inputStream.read(fileReader);
                        if (read == -1) {
                            outputStream.flush();
                            break;
                        }
                        outputStream.write(fileReader, 0, read);
                        fileDownloaded += read;
                    }
                    return targetFilePath;
                } finally {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (outputStream != null) {
                        outputStream.close();
                    }
                }
            } catch (IOException e) {
                return null;
            }
        }
    }
}
