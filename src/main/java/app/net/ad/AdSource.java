/*
 * Base for ad channel types, where each subclass decides whether its channel is usable.
 */
package app.net.ad;

/**
 * 渠道标识
 * */
public abstract class AdSource {

    public abstract boolean isAvailable();
}
