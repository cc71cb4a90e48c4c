/*
 * Holds two lookup tables that turn the ordinal of a Model or Decimal constant into a case number,
 * 1 to 6 for Model and 1 to 4 for Decimal, so code can branch on either enum with a plain int
 * switch; constants not listed read 0.
 */
package app.game.switchmap;

import com.mc.cpyr.lib_common.game.bank.Decimal;
import com.mc.cpyr.lib_common.utils.Model;

public final class ModelDecimalSwitchMap {
  public static final int[] $SwitchMap$com$mc$cpyr$lib_common$utils$Model = new int[Model.values().length];
  public static final int[] $SwitchMap$com$mc$cpyr$lib_common$game$bank$Decimal;

  static {
    $SwitchMap$com$mc$cpyr$lib_common$utils$Model[Model.CORNUCOPIA.ordinal()] = 1;
    $SwitchMap$com$mc$cpyr$lib_common$utils$Model[Model.LOTTERY.ordinal()] = 2;
    $SwitchMap$com$mc$cpyr$lib_common$utils$Model[Model.PHRASE.ordinal()] = 3;
    $SwitchMap$com$mc$cpyr$lib_common$utils$Model[Model.MINE.ordinal()] = 4;
    $SwitchMap$com$mc$cpyr$lib_common$utils$Model[Model.SCRATCH.ordinal()] = 5;
    $SwitchMap$com$mc$cpyr$lib_common$utils$Model[Model.CUSTOM.ordinal()] = 6;
    // Sized to every Decimal value, so each ordinal assigned below is in range.
    $SwitchMap$com$mc$cpyr$lib_common$game$bank$Decimal = new int[Decimal.values().length];
    $SwitchMap$com$mc$cpyr$lib_common$game$bank$Decimal[Decimal.NONE_DECIMAL.ordinal()] = 1;
    $SwitchMap$com$mc$cpyr$lib_common$game$bank$Decimal[Decimal.ONE_DECIMAL.ordinal()] = 2;
    $SwitchMap$com$mc$cpyr$lib_common$game$bank$Decimal[Decimal.TWO_DECIMAL.ordinal()] = 3;
    $SwitchMap$com$mc$cpyr$lib_common$game$bank$Decimal[Decimal.THREE_DECIMAL.ordinal()] = 4;
  }
}
