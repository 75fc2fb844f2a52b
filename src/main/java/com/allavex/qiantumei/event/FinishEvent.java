package com.allavex.qiantumei.event;

import cn.droidlover.xdroidmvp.event.IBus;

/**
 * Posted when the wallet password screen closes. Each wallet and agent screen that waits for it
 * finishes itself.
 */
public class FinishEvent implements IBus.IEvent {
}
