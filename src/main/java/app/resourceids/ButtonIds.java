/*
 * Holds six fixed integer identifiers, each set once when the class first initializes.
 */
package app.resourceids;

public final class ButtonIds
{
  public static final int idAlpha;
  public static final int idBeta;
  public static final int idGamma;
  public static final int idDelta;
  public static final int idEpsilon;
  public static final int idZeta;
  /**
   * These values are set here rather than at declaration, so they are not compile-time constants
   * and other classes read them at run time.
   */
  static 
  {
    idAlpha = 2131099982;
    idBeta = 2131100004;
    idGamma = 2131099830;
    idDelta = 2131099802;
    idEpsilon = 2131100001;
    idZeta = 2131100000;
  }
}
