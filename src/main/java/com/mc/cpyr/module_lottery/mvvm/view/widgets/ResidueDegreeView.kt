/*
 * A compound layout that inflates a row with a count label and an on/off switch, reads their
 * starting values from XML attributes, and pushes those values into the two child views. The init
 * block must look up both children before it calls the setters, because each setter writes
 * straight into a lateinit view. After that, callers change the count or the switch state through
 * the setters, and they hear about user toggles through the listener hook.
 */
package com.mc.cpyr.module_lottery.mvvm.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout

import app.codec.ByteStringDecryptor

import app.module.core.res.LayoutIds
import app.module.core.res.StyleableIds
import app.module.core.res.ViewIds

class ResidueDegreeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Holds 50 when the XML attribute is absent. setAutoNum updates it even when the value is
     * negative and not shown.
     */
    private var autoNum: Int = 50

    private var autoLottery: Boolean = true

    private lateinit var autoNumText: AppCompatTextView

    private lateinit var lotterySwitch: SwitchCompat

    init {
        val binding =
            View.inflate(context, LayoutIds.view_residue_degree, this)

        val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.ResidueDegreeView)
        autoNum = typedArray.getInt(
            StyleableIds.ResidueDegreeView_autoNum,
            50
        )
        autoLottery = typedArray.getBoolean(
            StyleableIds.ResidueDegreeView_autoLottery,
            true
        )
        // Reads are finished by this point. Recycling returns the attribute buffer, so the array
        // must not be read after this.
        typedArray.recycle()

        lotterySwitch = binding.findViewById(ViewIds.switch_auto_lottery)
        autoNumText = binding.findViewById(ViewIds.tv_auto_num)

        // This runs only after both findViewById calls. Calling it earlier would touch lateinit
        // fields that are not yet set.
        setAutoNum(autoNum)
        setAutoLottery(autoLottery)

    }

    fun setAutoLottery(autoLottery: Boolean) {
        this.autoLottery = autoLottery
        lotterySwitch!!.isChecked = autoLottery
    }

    fun setAutoNum(autoNum: Int) {
        this.autoNum = autoNum
        // A negative count is stored but leaves the label as it was. For example, setAutoNum(3)
        // then setAutoNum(-1) still shows the text for 3.
        if (autoNum >= 0) {
            autoNumText!!.setText(ByteStringDecryptor.decryptString(byteArrayOf(), 240) + autoNum)
        }
    }

    /**
     * Passing null removes the listener. init sets the switch state before any listener exists, so
     * the listener sees only later changes, including setAutoLottery calls that change the state.
     */
    fun setSwitchListener(listener: CompoundButton.OnCheckedChangeListener?) {
        lotterySwitch.setOnCheckedChangeListener(listener)
    }

}
