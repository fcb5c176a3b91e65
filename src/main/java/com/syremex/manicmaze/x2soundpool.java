/*
 * Plays short sounds by name. _initialize builds a SoundPool of at most four streams and an empty
 * map. loadSound loads an asset and stores the pool's sound ID under the given name, and playSound
 * looks that ID up and plays the sound once. A sound must be loaded under its name before it is
 * played.
 */
package com.syremex.manicmaze;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Loads short sounds from the assets under a name and plays them by that name.
 */
public class x2soundpool extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
      if (ba == null) {
		  ba = new BA(_ba, this, htSubs, "com.syremex.manicmaze.x2soundpool");
		  if (htSubs == null) {
			  ba.loadHtSubs(this.getClass());
			  htSubs = ba.htSubs;
		  }
      }
      ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public android.media.SoundPool _pool = null;
public anywheresoftware.b4a.objects.collections.Map _sounds = null;
public String  _class_globals() throws Exception{
_pool = null;
_sounds = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_pool = new android.media.SoundPool.Builder().setMaxStreams((int) (4)).build();
_sounds.Initialize();
return "";
}
public String  loadSound(String _name,String _dir,String _file) throws Exception{
android.content.res.AssetFileDescriptor _fd = null;
// The file is taken from the assets by its name alone; _dir is not used.
_fd = ba.context.getAssets().openFd(_file);
_sounds.Put((Object)(_name),(Object)(_pool.load(_fd,(int) (1))));
_fd.close();
return "";
}
public String  playSound(String _name) throws Exception{
// Plays at full volume on both sides, priority 1, no loop and normal rate.
_pool.play((int) (BA.ObjectToNumber(_sounds.Get((Object)(_name)))),(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
