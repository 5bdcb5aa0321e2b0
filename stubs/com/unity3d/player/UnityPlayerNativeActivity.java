// Stand-in for the Unity engine's UnityPlayerNativeActivity: the same as UnityPlayerActivity here.
package com.unity3d.player;

public class UnityPlayerNativeActivity extends UnityPlayerActivity {
}
