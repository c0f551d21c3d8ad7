package com.seldenor.common;

/** A piece of work handed to a Handler or a thread; the caller writes run(). */
public abstract class BMThread implements Runnable {
}
