/*
 * Immutable value naming a Dart function to run by bundle path, optional library name and function
 * name. Equality and hashing use only bundle path and function name, so two instances that differ
 * just in library name are equal and hash alike.
 */
package selnolix;

import com.solretix.crypto.ck_2;

public final class DartEntrypoint {
   public final String libraryName;
   public final String bundlePath;
   public final String functionName;

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && DartEntrypoint.class == other.getClass()) {
         DartEntrypoint me = (DartEntrypoint)other;
         return !this.bundlePath.equals(me.bundlePath) ? false : this.functionName.equals(me.functionName);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Uses the same fields as equals, so equal objects hash equally; e.g. hashes 2 and 5 give
      // 2*31+5 = 67. A null bundle path or function name throws NullPointerException here and in
      // equals.
      int result = this.bundlePath.hashCode();
      result *= 31;
      result += this.functionName.hashCode();
      return result;
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder("DartEntrypoint( bundle path: ")).append(this.bundlePath).append(", function: ");
      return ck_2.n(builder, this.functionName, " )");
   }

   public DartEntrypoint(String bundlePath, String functionName) {
      this.bundlePath = bundlePath;
      this.libraryName = null;
      this.functionName = functionName;
   }

   public DartEntrypoint(String bundlePath, String libraryName, String functionName) {
      this.bundlePath = bundlePath;
      this.libraryName = libraryName;
      this.functionName = functionName;
   }
}
