/*
 * Groups the saturation table with superheated-vapor and compressed-water tables; each getter
 * returns the held instance itself, so callers fill and read the same objects.
 */
package rankine.steamtable;

public class SteamTable {
  protected SaturatedVapor saturatedVapor = new SaturatedVapor();
  protected TableData heatedVapor = new TableData();
  protected TableData compressedWater = new TableData();

  public SaturatedVapor getSaturatedVapor() {
    return saturatedVapor;
  }

  public TableData getSuperHeatedVapor() {
    return heatedVapor;
  }

  public TableData getCompressedWater() {
    return compressedWater;
  }
}
