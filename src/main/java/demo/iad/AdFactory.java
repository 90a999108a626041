/*
 * The first getIns call creates the shared factory and its ad implementation; get then returns
 * that same implementation.
 */
package demo.iad;

public class AdFactory {

    private static AdFactory _Ins;

    private static IAppAd appAd;

    public static AdFactory getIns() {
        if (_Ins == null) {
            _Ins = new AdFactory();
            appAd = new MiAppAds();
        }
        return _Ins;
    }

    public IAppAd get() {
        return appAd;
    }
}
