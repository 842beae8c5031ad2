package org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * 游戏页面
 */
public class AppActivity extends Cocos2dxActivity {
}
