package app.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * The step-bonus reward shared by the pages of one activity: the step reached, its base value and its
 * bonus value (each null until the page that opens the reward dialog sets it).
 */
public class AdViewModel extends ViewModel {

    private Integer step;
    private Integer baseValue;
    private Integer bonusValue;

    public Integer getStep() {
        return step;
    }

    public void setStep(Integer step) {
        this.step = step;
    }

    public Integer getBaseValue() {
        return baseValue;
    }

    public void setBaseValue(Integer baseValue) {
        this.baseValue = baseValue;
    }

    public Integer getBonusValue() {
        return bonusValue;
    }

    public void setBonusValue(Integer bonusValue) {
        this.bonusValue = bonusValue;
    }
}
