package com.jalvomex.photomusic.activity;

import unnamed.BaseActivity;

/**
 * The older version's photo editor, which ImaActSelection starts. The first commit does not hold
 * it; only this name exists, so the picker compiles.
 */
public class ImaActEdit extends BaseActivity {
}
