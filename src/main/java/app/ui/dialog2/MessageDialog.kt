/*
 * Shows a centered, content-sized dialog that holds a single message line. setMessage always
 * stores the text, and it updates the view only once onCreate has inflated the layout. onCreate
 * then replays the stored value, so callers may set the message before or after the dialog is
 * created.
 */
package app.ui.dialog2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import app.R

class MessageDialog : Dialog {
    /**
     * Null until onCreate inflates the layout, so a setMessage call made earlier only records the
     * text.
     */
    private var messageView: TextView? = null
    private var message: String? = null

    constructor(context: Context) : this(context, R.style.MessageDialogTheme)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    fun setMessage(message_: String?) {
        message = message_
        messageView?.also {
            // Copies the property into a local to get a stable value; null or empty text hides the
            // view with GONE and leaves its previous text in place.
            val message = message
            val visibility: Int = if (!TextUtils.isEmpty(message)) {
                it.text = message
                View.VISIBLE
            } else {
                View.GONE
            }
            it.visibility = visibility
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //设置window属性
        val layoutParams: WindowManager.LayoutParams? = window?.attributes
        if (layoutParams != null) {
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT   //高度自适应内容
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT //宽度自适应内容
            layoutParams.gravity = Gravity.CENTER
        }

        val viewGroup = View.inflate(context, R.layout.dialog_message, null)
        messageView = viewGroup.findViewById(R.id.tv_message)

        val layoutParams2 = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        layoutParams2.gravity = Gravity.CENTER

        setContentView(viewGroup, layoutParams2)

        // Applies any message that was set before the dialog was created, now that messageView
        // exists.
        setMessage(message)

    }

}
