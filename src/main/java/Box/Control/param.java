package Box.Control;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

public class param {
	private static param mostCurrent = new param();
	
		
     /**
      * Code modules have no instance to hand out, so any request for one always fails.
      */
     public static Object getObject() {
	      throw new RuntimeException("Code module does not support this method.");
    }
	 
	 public Common __c = null;
	public main  _main = null;
	public starter  _starter = null;
	public agent  _agent = null;
	public s1  _s1 = null;
public static String  _process_globals() throws Exception{
return "";
}

/**
 * Reads the text file from the default external directory line by line. The result is True when at
 * least one line was read, and False for an empty file or any failure while opening, reading or
 * closing.
 */
public static Common.ResumableSubWrapper  _read_file_setup(BA ba,String _file_name,anywheresoftware.b4a.objects.collections.List _read_data) throws Exception{
ResumableSub_read_file_setup rsub = new ResumableSub_read_file_setup(null,ba,_file_name,_read_data);
// No step waits, so this call runs the whole sub before the wrapper is returned. The process-level
// BA is used when there is one.
rsub.resume(ba.processBA == null ? ba : ba.processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_read_file_setup extends BA.ResumableSub {
public ResumableSub_read_file_setup(param parent,BA ba,String _file_name,anywheresoftware.b4a.objects.collections.List _read_data) {
this.parent = parent;
this.ba = ba;
this._file_name = _file_name;
this._read_data = _read_data;
}
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _reader = null;
param parent;
BA ba;
String _file_name;
anywheresoftware.b4a.objects.collections.List _read_data;

// State machine: 'break' leaves the switch and re-enters the loop with the new state.
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
try {

        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_reader = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
if (true) break;

case 1:
this.state = 12;
// From here on, any exception jumps to state 11 rather than leaving resume.
this.catchState = 11;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 11;
_reader.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),_file_name).getObject());
AbsObjectWrapper.ConvertToWrapper(_read_data, _reader.ReadList().getObject());
_reader.Close();
 if (true) break;

case 4:
this.state = 9;
// An empty file counts as "no setup", the same outcome as a read error.
if (_read_data.getSize()==0) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);return;};
 if (true) break;

case 8:
this.state = 9;
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);return;};
 if (true) break;

case 9:
this.state = 12;
;
 if (true) break;

case 11:
this.state = 12;
this.catchState = 0;
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);return;};
 if (true) break;

case 12:
this.state = -1;
this.catchState = 0;
;
if (true) break;


            }
        } 
       catch (Exception e) {
            // With catchState 0 there is no handler, so the exception goes to the caller.
            // Otherwise the handler state runs next and the exception is kept as the last
            // exception.
            if (catchState == 0)
                throw e;
            else {
                state = catchState;
                (this.ba.processBA == null ? this.ba : this.ba.processBA).setLastException(e);
            }
        }
    }

}
}
/**
 * Writes each list item as one line of text. The result is True after a full write and close, and
 * False, with a toast, when writing or closing fails. An empty list still opens the file, which
 * truncates it unless appending, and returns True.
 */
public static Common.ResumableSubWrapper  _write_file_setup(BA ba,anywheresoftware.b4a.objects.collections.List _data,String _file_name,boolean _append_data,boolean _writeconf) throws Exception{
ResumableSub_write_file_setup rsub = new ResumableSub_write_file_setup(null,ba,_data,_file_name,_append_data,_writeconf);
rsub.resume(ba.processBA == null ? ba : ba.processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_write_file_setup extends BA.ResumableSub {
public ResumableSub_write_file_setup(param parent,BA ba,anywheresoftware.b4a.objects.collections.List _data,String _file_name,boolean _append_data,boolean _writeconf) {
this.parent = parent;
this.ba = ba;
this._data = _data;
this._file_name = _file_name;
this._append_data = _append_data;
this._writeconf = _writeconf;
}
param parent;
BA ba;
anywheresoftware.b4a.objects.collections.List _data;
String _file_name;
boolean _append_data;
boolean _writeconf;
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _writer = null;
String _info = "";
BA.IterableList group9;
int index9;
int groupLen9;
BA.IterableList group25;
int index25;
int groupLen25;

// State machine: 'break' leaves the switch and re-enters the loop with the new state.
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
try {

        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_writer = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
if (true) break;

case 1:
this.state = 36;
// Either value of _writeconf leads to the same open, write and close steps.
if (!_writeconf) { 
this.state = 3;
}else {
this.state = 20;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 9;
// False truncates the file, True appends to it.
if (!_append_data) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
// The try region starts only at state 9. catchState is still 0 here, so an open failure is
// rethrown to the caller and no toast is shown.
_writer.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),_file_name,anywheresoftware.b4a.keywords.Common.False).getObject());
 if (true) break;

case 8:
this.state = 9;
_writer.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),_file_name,anywheresoftware.b4a.keywords.Common.True).getObject());
 if (true) break;

case 9:
this.state = 18;
// Errors while writing or closing jump to state 17.
this.catchState = 17;
this.state = 11;
if (true) break;

case 11:
this.state = 12;
this.catchState = 17;
 if (true) break;

case 12:
this.state = 15;
group9 = _data;
index9 = 0;
groupLen9 = group9.getSize();
this.state = 37;
 if (true) break;

case 14:
this.state = 38;
// Each item goes through ObjectToString, so non-string items are written in their string form.
_writer.WriteLine(_info);
if (true) break;

case 15:
this.state = 18;
_writer.Close();
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);return;};
 if (true) break;

case 17:
this.state = 18;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(BA.ObjectToString("Sauvegarde impossible")),anywheresoftware.b4a.keywords.Common.True);
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);return;};
 if (true) break;

case 18:
this.state = 36;
this.catchState = 0;
;
 if (true) break;

case 20:
this.state = 21;
if (true) break;

case 21:
this.state = 26;
if (!_append_data) { 
this.state = 23;
}else {
this.state = 25;
}if (true) break;

case 23:
this.state = 26;
// Same rule as the other branch: an open failure here is not caught and reaches the caller.
_writer.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),_file_name,anywheresoftware.b4a.keywords.Common.False).getObject());
 if (true) break;

case 25:
this.state = 26;
_writer.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),_file_name,anywheresoftware.b4a.keywords.Common.True).getObject());
 if (true) break;

case 26:
this.state = 35;
this.catchState = 34;
this.state = 28;
if (true) break;

case 28:
this.state = 29;
this.catchState = 34;
 if (true) break;

case 29:
this.state = 32;
group25 = _data;
index25 = 0;
groupLen25 = group25.getSize();
this.state = 39;
 if (true) break;

case 31:
this.state = 40;
_writer.WriteLine(_info);
if (true) break;

case 32:
this.state = 35;
_writer.Close();
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.True);return;};
 if (true) break;

case 34:
this.state = 35;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(BA.ObjectToString("Sauvegarde impossible")),anywheresoftware.b4a.keywords.Common.True);
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,anywheresoftware.b4a.keywords.Common.False);return;};
 if (true) break;

case 35:
this.state = 36;
this.catchState = 0;
;
 if (true) break;

case 36:
this.state = -1;
;
if (true) break;

// Loop test. While index9 is below the size taken at loop start, state 14 writes the item. When
// the loop ends, state 15 closes the writer.
case 37:
this.state = 15;
if (index9 < groupLen9) {
this.state = 14;
_info = BA.ObjectToString(group9.Get(index9));}
if (true) break;

case 38:
this.state = 37;
index9++;
if (true) break;

// Same loop for the second branch: for 3 items, indexes 0 to 2 are written, then state 32 closes
// the writer.
case 39:
this.state = 32;
if (index25 < groupLen25) {
this.state = 31;
_info = BA.ObjectToString(group25.Get(index25));}
if (true) break;

case 40:
this.state = 39;
index25++;
if (true) break;

            }
        } 
       catch (Exception e) {
            if (catchState == 0)
                throw e;
            else {
                state = catchState;
                (this.ba.processBA == null ? this.ba : this.ba.processBA).setLastException(e);
            }
        }
    }

}
}
}
