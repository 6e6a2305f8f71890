/*
 * Finds one attribute's value in an X.500 distinguished name by scanning its RFC 2253 string once,
 * left to right, keyword then value. findMostSpecific resets the cursor fields and copies the name
 * into chars. parseKeyword then reads each type up to '=', and one of three value readers is
 * chosen by the value's first character. Each reader leaves pos on the following separator or at
 * the end. Values are unescaped in place inside the same chars array, with tokenStart and tokenEnd
 * marking the current token. Because every reader relies on the pos left by the one before, they
 * must run in that order.
 */
package app.util.codec;

import javax.security.auth.x500.X500Principal;

final class DistinguishedNameParser {
   /**
    * Working copy of dn that is overwritten in place as escapes are decoded. It is rebuilt on
    * every findMostSpecific call, so one search does not see another's edits.
    */
   private char[] chars;
   private final String dn;
   private final int dnLength;
   /**
    * Where a run of spaces began inside a plain value; used to cut those spaces off when they turn
    * out to end the value.
    */
   private int lastNonSpace;
   /**
    * pos is the read cursor, and tokenStart and tokenEnd bound the decoded text. tokenEnd never
    * moves past pos, so writing at tokenEnd never overwrites input that has not been read yet.
    */
   private int pos;
   private int tokenEnd;
   private int tokenStart;

   /**
    * Only the string form is stored here. chars stays unset until findMostSpecific fills it, so no
    * parse method may run before that call.
    */
   DistinguishedNameParser(X500Principal principal) {
      this.dn = principal.getName("RFC2253");
      this.dnLength = this.dn.length();
   }

   /**
    * Reads an unquoted value from pos up to an unescaped '+', ',' or ';' or the end, copying
    * characters down to tokenEnd and decoding backslash escapes as it goes.
    */
   private String parseplainValue() {
      this.tokenStart = this.pos;
      this.tokenEnd = this.pos;

      while(true) {
         int index = this.pos;
         if(index >= this.dnLength) {
            return new String(this.chars, this.tokenStart, this.tokenEnd - this.tokenStart);
         }

         char[] buffer = this.chars;
         char current = buffer[index];
         if(current != ' ') {
            if(current != ';') {
               // readEscapedChar leaves pos on the last character it consumed, so an extra step is
               // needed to move past it.
               if(current == '\\') {
                  buffer[this.tokenEnd++] = this.readEscapedChar();
                  ++this.pos;
                  continue;
               }

               if(current != '+' && current != ',') {
                  buffer[this.tokenEnd++] = current;
                  this.pos = index + 1;
                  continue;
               }
            }

            return new String(buffer, this.tokenStart, this.tokenEnd - this.tokenStart);
         }

         // Spaces are kept unless they end the value, so remember where they began.
         int spaceStart = this.tokenEnd;
         this.lastNonSpace = spaceStart;
         this.pos = index + 1;
         this.tokenEnd = spaceStart + 1;
         buffer[spaceStart] = ' ';

         int next;
         while(true) {
            next = this.pos;
            if(next >= this.dnLength || this.chars[next] != ' ') {
               break;
            }

            this.chars[this.tokenEnd++] = ' ';
            this.pos = next + 1;
         }

         // A run of spaces followed by a separator or the end is dropped. "ab  ,cd" yields "ab"
         // because lastNonSpace is 2, while "a b" keeps its space because 'b' follows and the
         // outer loop goes on.
         if(next == this.dnLength || this.chars[next] == ',' || this.chars[next] == '+' || this.chars[next] == ';') {
            return new String(this.chars, this.tokenStart, this.lastNonSpace - this.tokenStart);
         }
      }
   }

   /**
    * Turns the two hex digits at index and index+1, in either case, into a value from 0 to 255;
    * for example "c3" gives 12*16+3 = 195. It does not move pos, and it throws if the pair runs
    * past the end or either digit is not hex.
    */
   private int hexPairToByte(int index) {
      int next = index + 1;
      if(next >= this.dnLength) {
         throw new IllegalStateException("Malformed DN: " + this.dn);
      } else {
         int high = this.chars[index];
         if(high >= 48 && high <= 57) {
            high -= 48;
         } else if(high >= 97 && high <= 102) {
            high -= 87;
         } else {
            if(high < 65 || high > 70) {
               throw new IllegalStateException("Malformed DN: " + this.dn);
            }

            high -= 55;
         }

         int low = this.chars[next];
         if(low >= 48 && low <= 57) {
            low -= 48;
         } else if(low >= 97 && low <= 102) {
            low -= 87;
         } else {
            if(low < 65 || low > 70) {
               throw new IllegalStateException("Malformed DN: " + this.dn);
            }

            low -= 55;
         }

         return (high << 4) + low;
      }
   }

   /**
    * Moves pos onto the character after the backslash. Any of the listed special characters stands
    * for itself, while anything else must begin a hex pair. A trailing backslash throws.
    */
   private char readEscapedChar() {
      int index = this.pos + 1;
      this.pos = index;
      if(index == this.dnLength) {
         throw new IllegalStateException("Unexpected end of DN: " + this.dn);
      } else {
         char escaped = this.chars[index];
         switch(escaped) {
         case ' ':
         case '\"':
         case '#':
         case '%':
         case '*':
         case '+':
         case ',':
         case ';':
         case '<':
         case '=':
         case '>':
         case '\\':
         case '_':
            return escaped;
         default:
            return this.readUtf8Escape();
         }
      }
   }

   /**
    * Decodes a UTF-8 sequence written as \XX escapes. A first byte below 128 is returned as it is.
    * A lead byte from 192 to 247 expects one to three more escaped bytes, each with top bits 10.
    * Any other lead byte, or a broken sequence, gives '?' (63). For example "\C3\A9": 0xC3 & 31 =
    * 3 with count 1, then 0xA9 & 63 = 41, and (3 << 6) + 41 = 233, which is 'é'.
    */
   private char readUtf8Escape() {
      int first = this.hexPairToByte(this.pos);
      ++this.pos;
      if(first < 128) {
         return (char)first;
      } else if(first >= 192 && first <= 247) {
         int codePoint;
         int count;
         if(first <= 223) {
            codePoint = first & 31;
            count = 1;
         } else if(first <= 239) {
            codePoint = first & 15;
            count = 2;
         } else {
            codePoint = first & 7;
            count = 3;
         }

         for(int i = 0; i < count; ++i) {
            int index = this.pos + 1;
            this.pos = index;
            if(index == this.dnLength || this.chars[index] != '\\') {
               return 63;
            }

            ++index;
            this.pos = index;
            int next = this.hexPairToByte(index);
            ++this.pos;
            if((next & 192) != 128) {
               return 63;
            }

            codePoint = (codePoint << 6) + (next & 63);
         }

         return (char)codePoint;
      } else {
         return 63;
      }
   }

   /**
    * Reads a value that starts with '#' up to a separator, a space or the end, lowercasing A-F in
    * place. It returns the text with the '#' still on it, not the decoded bytes. At least five
    * characters must remain from the '#' onward.
    */
   private String parseHexValue() {
      int start = this.pos;
      if(start + 4 >= this.dnLength) {
         throw new IllegalStateException("Unexpected end of DN: " + this.dn);
      } else {
         this.tokenStart = start;
         this.pos = start + 1;

         while(true) {
            int index = this.pos;
            if(index == this.dnLength) {
               this.tokenEnd = index;
               break;
            }

            char[] buffer = this.chars;
            int current = buffer[index];
            if(current != 43 && current != 44 && current != 59) {
               // Spaces after the hex digits are skipped, so pos lands on the separator that
               // findMostSpecific checks next.
               if(current == 32) {
                  this.tokenEnd = index;
                  this.pos = index + 1;

                  while(true) {
                     int next = this.pos;
                     if(next >= this.dnLength || this.chars[next] != ' ') {
                        break;
                     }

                     this.pos = next + 1;
                  }
                  break;
               }

               if(current >= 65 && current <= 70) {
                  buffer[index] = (char)(current + 32);
               }

               this.pos = index + 1;
            } else {
               this.tokenEnd = index;
               break;
            }
         }

         int length = this.tokenEnd - this.tokenStart;
         // An odd length of at least 5 means '#' plus an even number of four or more digits; for
         // example "#0411ab" has length 7 and holds 3 bytes.
         if(length >= 5 && (length & 1) != 0) {
            // Decoding the digits only checks that the value is valid hex.
            int byteCount = length / 2;
            byte[] bytes = new byte[byteCount];
            int index = this.tokenStart + 1;

            for(int i = 0; i < byteCount; ++i) {
               bytes[i] = (byte)this.hexPairToByte(index);
               index += 2;
            }

            return new String(this.chars, this.tokenStart, length);
         } else {
            throw new IllegalStateException("Unexpected end of DN: " + this.dn);
         }
      }
   }

   /**
    * Skips leading spaces, reads the attribute type up to '=' or a space, and requires '=' to
    * follow, with spaces allowed before it. It then skips spaces after '=' so pos sits on the
    * value's first character. It returns null only when nothing but spaces remains, and throws
    * when the type runs to the end with no '='.
    */
   private String parseKeyword() {
      int index;
      while(true) {
         index = this.pos;
         if(index >= this.dnLength || this.chars[index] != ' ') {
            break;
         }

         this.pos = index + 1;
      }

      if(index == this.dnLength) {
         return null;
      }

      this.tokenStart = index;
      this.pos = index + 1;

      while(true) {
         index = this.pos;
         if(index >= this.dnLength) {
            break;
         }

         char current = this.chars[index];
         if(current == '=' || current == ' ') {
            break;
         }

         this.pos = index + 1;
      }

      if(index >= this.dnLength) {
         throw new IllegalStateException("Unexpected end of DN: " + this.dn);
      }

      this.tokenEnd = index;
      if(this.chars[index] == ' ') {
         while(true) {
            index = this.pos;
            if(index >= this.dnLength) {
               break;
            }

            char current = this.chars[index];
            if(current == '=' || current != ' ') {
               break;
            }

            this.pos = index + 1;
         }

         if(this.chars[index] != '=' || index == this.dnLength) {
            throw new IllegalStateException("Unexpected end of DN: " + this.dn);
         }
      }

      // Steps over the '=' itself; in both branches pos is on it at this point.
      ++this.pos;

      while(true) {
         index = this.pos;
         if(index >= this.dnLength || this.chars[index] != ' ') {
            break;
         }

         this.pos = index + 1;
      }

      // An "OID." prefix is dropped from the keyword.
      int start = this.tokenStart;
      // More than four characters are required so that something is left after the prefix; for
      // example "oid.7" becomes "7".
      if(this.tokenEnd - start > 4) {
         char[] buffer = this.chars;
         if(buffer[start + 3] == '.') {
            char first = buffer[start];
            if((first == 'O' || first == 'o') && (buffer[start + 1] == 'I' || buffer[start + 1] == 'i')
                    && (buffer[start + 2] == 'D' || buffer[start + 2] == 'd')) {
               this.tokenStart = start + 4;
            }
         }
      }

      return new String(this.chars, this.tokenStart, this.tokenEnd - this.tokenStart);
   }

   /**
    * Reads from just after the opening quote to the closing quote, copying characters and decoding
    * escapes in place, then skips spaces after the quote. The result holds no quotes. An escaped
    * \" is copied as a literal quote and does not close the value. A missing closing quote throws.
    */
   private String parseQuotedValue() {
      int start = this.pos + 1;
      this.pos = start;
      this.tokenStart = start;
      this.tokenEnd = start;

      while(true) {
         int index = this.pos;
         if(index == this.dnLength) {
            throw new IllegalStateException("Unexpected end of DN: " + this.dn);
         }

         char[] buffer = this.chars;
         char current = buffer[index];
         if(current == '"') {
            this.pos = index + 1;

            while(true) {
               int next = this.pos;
               if(next >= this.dnLength || this.chars[next] != ' ') {
                  return new String(this.chars, this.tokenStart, this.tokenEnd - this.tokenStart);
               }

               this.pos = next + 1;
            }
         }

         if(current == '\\') {
            buffer[this.tokenEnd] = this.readEscapedChar();
         } else {
            buffer[this.tokenEnd] = current;
         }

         // Both cursors step together, and after an escape pos was left on the last consumed
         // character, so this step moves past it.
         ++this.pos;
         ++this.tokenEnd;
      }
   }

   /**
    * Returns the value of the first RDN whose type matches attributeType, ignoring case. It
    * returns null when no RDN matches or the name is empty. In the RFC 2253 form the most specific
    * RDN comes first, so the first match is the most specific one. For example "CN=a,O=b" searched
    * for "cn" gives "a". All cursor state is reset here, so one parser can be searched more than
    * once.
    */
   public String findMostSpecific(String attributeType) {
      this.pos = 0;
      this.tokenStart = 0;
      this.tokenEnd = 0;
      this.lastNonSpace = 0;
      this.chars = this.dn.toCharArray();
      String keyword = this.parseKeyword();
      if(keyword == null) {
         return null;
      } else {
         do {
            int index = this.pos;
            // A name that ends right after '=', such as "CN=", returns null even when the type
            // matches.
            if(index == this.dnLength) {
               return null;
            }

            char current = this.chars[index];
            String value;
            if(current == '"') {
               value = this.parseQuotedValue();
            } else if(current == '#') {
               value = this.parseHexValue();
            } else if(current != '+' && current != ',' && current != ';') {
               value = this.parseplainValue();
            } else {
               // A separator straight after '=' means an empty value, which is returned as "".
               value = "";
            }

            if(attributeType.equalsIgnoreCase(keyword)) {
               return value;
            }

            index = this.pos;
            if(index >= this.dnLength) {
               return null;
            }

            char separator = this.chars[index];
            // After a value, only a separator may follow; anything else makes the name malformed.
            if(separator != ',' && separator != ';' && separator != '+') {
               throw new IllegalStateException("Malformed DN: " + this.dn);
            }

            this.pos = index + 1;
            keyword = this.parseKeyword();
         } while(keyword != null);

         // Reached when a separator is followed only by spaces, so a trailing separator is treated
         // as malformed.
         throw new IllegalStateException("Malformed DN: " + this.dn);
      }
   }
}
