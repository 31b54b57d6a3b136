package com.brabetix.settrade.views;

/**
 * Contract for views whose only callback switches to the one-million value range.
 */
public abstract interface ProgressView
{
	public abstract void useMillionRange();
}
