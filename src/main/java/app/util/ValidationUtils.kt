/*
 * Checks an EditText's trimmed text and reports a failure as an error on the field itself.
 */
package app.util;

import android.widget.EditText;

import java.util.regex.Pattern;

object ValidationUtils {
@JvmStatic
fun validateInput(
    txtField: EditText,
    regex: String,
    errMsg: String,
    verifyRegex: Boolean
): Boolean {
    var isValid = true

    // Trimming removes spaces and control characters. The previous error is cleared first, so a
    // passing value leaves no error shown.
    val inputString = txtField.text.toString().trim { it <= ' ' }
    txtField.error = null

    // When verifyRegex is false, nothing is checked and the result is true. When it is true, a
    // 3-character input fails the length check and returns before the regex, showing the length
    // message rather than errMsg. Pattern.matches requires the whole string to match.
    if (verifyRegex) {
        if (inputString.length < 5) {
            txtField.error = "Minimum characters Required"
            isValid = false
        }
        if (!isValid){
            return false
        }
    }

    if (verifyRegex) {
        if (!Pattern.matches(regex, inputString)) {
            txtField.error = errMsg
            isValid = false
        }
    }

    return isValid
}
}
