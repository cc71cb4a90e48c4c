/*
 * Offers two rounding helpers and a routine that trims an EditText's text in place.
 * limitDecimalInput stores the text in the shared currentText field and checks its leading
 * characters against decoded strings. It then splits the text on another decoded separator and
 * shortens either part, saving and clamping the cursor through cursorPosition around each setText.
 */
package app.countdown.slide

import android.text.TextUtils
import android.widget.EditText
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import java.math.BigDecimal

object DecimalInputFilter {
    /**
     * Assigned at the start of each limitDecimalInput call; reading it before any call throws.
     */
    lateinit var currentText:String
    var cursorPosition:Int = 0

    /**
     * 功能：四舍五入保留两位小数
     */
     fun roundToTwoDecimals(value: Double): Double {
        // BigDecimal(Double) uses the exact binary value, so 2.675, which is stored slightly below
        // that, rounds to 2.67 rather than 2.68.
        return BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
    }
    /**
     * 功能：四舍五入保留一位小数
     */
     fun roundToOneDecimal(value: Double): Double {
        return BigDecimal(value).setScale(1, BigDecimal.ROUND_HALF_UP).toDouble()
    }
    /**
     * 功能：限制 EditText 中输入文本各部分的长度
     * @param editText 输入框
     * @param maxIntegerDigits 整数部分最大位数
     */
    fun limitDecimalInput(editText: EditText, maxIntegerDigits: Int) {
        currentText = editText.text.toString()
        if (currentText.length==1) //输入为一个字符
        {
            // A single character equal to this decoded string empties the field.
            if (TextUtils.equals(currentText.substring(0, 1), StringDecoder.decryptString(byteArrayOf(), 244)))
            {
                editText.setText("")
                return
            }
        }
        if (currentText.length>1)//两个及以上字符的情况
        {
            if (TextUtils.equals(currentText.substring(0, 1), ByteStringDecryptor.decryptString(byteArrayOf(), 252)))
            {
                // When the first character matches, only a second character equal to this other
                // decoded string may follow; otherwise just the first character is kept and the
                // cursor moves to the end.
                if (!TextUtils.equals(currentText.substring(1, 2), StringDecoder.decryptString(byteArrayOf(), 39)))
                {
                    editText.setText(currentText.substring(0, 1))
                    editText.setSelection(editText.length())
                    return

                }
            }
        }
        var partule = currentText.split(StringDecoder.decryptString(byteArrayOf(), 117)).toTypedArray()
        if (partule.size ==2) //拆分后恰好两部分
        {
            if (partule[1].length>2)  //第二部分超过两位时截断为两位
            {
                cursorPosition = editText.selectionEnd
                // The +1 counts a one-character separator: for parts "12" and "345" the end index
                // is 2+1+2=5, keeping "12", the separator and "34".
                var result =  currentText.substring(0,partule[0].length+1+2)
                editText.setText(result)
                val newCursorPosition = if (cursorPosition> result.length) result.length else cursorPosition
                editText.setSelection(newCursorPosition)
            }
            if(partule[0].length>maxIntegerDigits)
            {

                cursorPosition = editText.selectionEnd;
                // Cuts out the character at index maxIntegerDigits: with 3 and a first part
                // "1234", the "4" goes and the cursor is clamped to 3.
                var result  = StringBuilder()

                    .append( currentText!!.substring(0, maxIntegerDigits))
                    .append( currentText!!.substring(maxIntegerDigits+1))
                    .toString()
                val newCursorPosition = if (cursorPosition <= maxIntegerDigits) cursorPosition else maxIntegerDigits
                editText.setText(result)
                editText.setSelection( newCursorPosition)
            }
        }
        else
        {//超过最大位数时只保留前 maxIntegerDigits 个字符
            val text: String = editText.text.toString()
            if (text.length > maxIntegerDigits ) {
                // Text containing this decoded string is left as it is, even when it is over
                // length.
                if (text.contains(StringDecoder.decryptString(byteArrayOf(), 98)))
                    return
                else {
                    cursorPosition = editText.selectionEnd;
                    // Otherwise only the first maxIntegerDigits characters stay; "12345" with 3
                    // becomes "123".
                    editText.setText(text.substring(0, maxIntegerDigits))
                    val newCursorPosition = if (cursorPosition <= maxIntegerDigits) cursorPosition else maxIntegerDigits;
                    editText.setSelection(newCursorPosition);
                }
            }
        }
    }
}
