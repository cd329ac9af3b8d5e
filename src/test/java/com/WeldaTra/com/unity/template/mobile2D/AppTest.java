/*
 * Checks a packed resource archive against generated build constants by running aapt2 on it and
 * searching its text output.
 */
package com.WeldaTra.com.unity.template.mobile2D;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AppTest {
  static String dump(String what) throws Exception {
    // Returns aapt2's standard output for the given dump mode, decoded with the platform charset.
    return new String(new ProcessBuilder("aapt2", "dump", what, "target/app.ap_").start().getInputStream().readAllBytes());
  }

  @Test
  public void packedAppHasBuildIdentity() throws Exception {
    assertTrue(dump("badging").startsWith("package: name='" + BuildConfig.APPLICATION_ID
        + "' versionCode='" + BuildConfig.VERSION_CODE + "' versionName='" + BuildConfig.VERSION_NAME + "'"));
  }

  @Test
  public void everyIdInRIsPacked() throws Exception {
    // Dots become underscores so resource names match R field names, e.g. a.b matches a_b.
    String resources = dump("resources").replace('.', '_');
    for (Class<?> type : R.class.getClasses()) {
      for (var field : type.getFields()) {
        // For example, value 0x7f010000 in nested class string, field app_name, must appear as
        // "resource 0x7f010000 string/app_name\n"; the field name is the failure message.
        assertTrue(field.getName(), resources.contains(String.format("resource 0x%08x %s/%s\n",
            field.getInt(null), type.getSimpleName(), field.getName())));
      }
    }
  }
}
