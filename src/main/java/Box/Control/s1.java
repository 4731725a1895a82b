/*
 * An Android background service that reads incoming SMS, takes command messages only from the two
 * configured admin numbers, and applies them to shared static settings, replying by SMS. A start
 * goes from onStartCommand through handleStart, which raises service_start with the wrapped
 * intent. _service_start decodes the SMS PDUs with _parsesmsintent and passes each allowed body to
 * _service_command. Settings are read from Setup.json in the default external directory by
 * _json_setup(false) during service_create, and written back from _setup by _json_setup(true). All
 * state lives in static fields shared across the process, and _process_globals gives them their
 * starting values.
 */
package Box.Control;

import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class s1 extends  android.app.Service{
	/**
	 * Forwards any broadcast it receives to s1 as a start request, carrying the received intent as
	 * an extra; a null intent is forwarded without that extra.
	 */
	public static class s1_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (s1) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, s1.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy; _service_start dereferences mostCurrent._service,
     * so it needs a live instance.
     */
    static s1 mostCurrent;
	/**
	 * Shared by every instance and created only once per process, so a recreated service reuses
	 * the existing BA and its loaded subs.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return s1.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Process-wide setup runs once. Any failure of the reflective initializeProcessGlobals
        // call on the package's main class is rethrown as a RuntimeException, which aborts
        // creation.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "Box.Control", "Box.Control.s1");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
            try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills htSubs, which handleStart later queries for "service_start".
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
		// Each instance gets its own ServiceHelper even when processBA is reused, and
		// processBA.service is repointed to the current instance.
		_service = new ServiceHelper(this);
        processBA.service = this;
        
		if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "Box.Control.s1", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
		// service_create is raised here only when startFromServiceCreate returns true. Otherwise
		// the deferred runnable in onStartCommand raises it just before the first handleStart, so
		// service_create always comes before service_start.
		if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
				processBA.setActivityPaused(false);
                BA.LogInfo("*** Service (s1) Create ***");
                processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
	}
	@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The legacy start callback is routed into the same path, with zero flags and start id.
		onStartCommand(intent, 0, 0);
	}
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When StarterHelper accepts the runnable, it calls handleStart itself. When it returns
    	// false, the queued runnable raises service_create, handles the start, then removes the
    	// wait for layout.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (s1) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Not sticky: after the system kills the service, it is not recreated until a new start
		// intent arrives.
		return android.app.Service.START_NOT_STICKY;
    }
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (s1) Start **");
    	// If no service_start sub was registered, the start is silently ignored. _service_start
    	// takes one parameter, so the wrapped-intent branch is the one used here.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (s1) Destroy **");
		// The destroy event is raised while processBA.service is still set; the references are
		// cleared and the BA is marked paused only afterwards.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Loop index of the pulse loop in ResumableSub_Command; being static, it is shared by every
 * running pulse loop.
 */
public static int _counter = 0;
public static anywheresoftware.b4a.phone.Phone.PhoneSms _send_sms = null;
public static anywheresoftware.b4a.agraham.byteconverter.ByteConverter _str = null;
public static String _access = "";
public static String _file_name = "";
public static anywheresoftware.b4a.objects.collections.List _read_data = null;
public static anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _jg = null;
public static anywheresoftware.b4a.objects.collections.JSONParser _json = null;
public static anywheresoftware.b4a.objects.collections.Map _setup = null;
public static anywheresoftware.b4a.objects.collections.Map _generaladmin_data = null;
public static anywheresoftware.b4a.objects.collections.Map _hostservice_data = null;
public static anywheresoftware.b4a.objects.collections.Map _androidadmin_data = null;
public static anywheresoftware.b4a.phone.PhoneEvents _hg = null;
/**
 * _service_start accepts commands only from _phone1 or _phone2, and every reply of
 * _service_command goes to _phone1.
 */
public static String _phone1 = "";
public static String _active_phone1 = "";
public static String _phone2 = "";
public static String _active_phone2 = "";
public static String _activephone1 = "";
public static String _activephone2 = "";
public static String _admin_code = "";
public static String _admin_message1 = "";
public static String _admin_message2 = "";
public static String _localisation = "";
public static String _welcome_message1 = "";
public static String _welcome_message2 = "";
public static String _welcome_message3 = "";
public static long _start_date = 0L;
public static long _stop_date = 0L;
public static long _start_time = 0L;
public static long _stop_time = 0L;
public static String _first_name = "";
public static String _last_name = "";
public static String _email = "";
public static String _phone = "";
public static String _city = "";
public static String _door_code = "";
public static String _battery_level = "";
public static boolean _wifi_enable = false;
public static boolean _ble_enable = false;
public static String _rentalid = "";
public Box.Control.main _main = null;
public Box.Control.starter _starter = null;
public Box.Control.agent _agent = null;
public Box.Control.param _param = null;
/**
 * One decoded SMS. _parsesmsintent creates instances without calling Initialize, so IsInitialized
 * stays false and Address and Body are set directly from the PDU.
 */
public static class _message{
public boolean IsInitialized;
public String Address;
public String Body;
public void Initialize() {
IsInitialized = true;
Address = "";
Body = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Builds a host map with a nested "Reserved" map of the date and time fields, picks a rental id,
 * and writes the host map to "<id>.json" in the default external directory with an indent of 4. It
 * then re-reads that file into _json.
 */
public static String  _create_host_jsonfile() throws Exception{
anywheresoftware.b4a.objects.collections.Map _jsonhost = null;
anywheresoftware.b4a.objects.collections.Map _hostreserved = null;
_jsonhost = new anywheresoftware.b4a.objects.collections.Map();
_hostreserved = new anywheresoftware.b4a.objects.collections.Map();
_hostreserved.Initialize();
_hostreserved.Put((Object)("StartDate"),(Object)(_start_date));
_hostreserved.Put((Object)("StopDate"),(Object)(_stop_date));
_hostreserved.Put((Object)("StartTime"),(Object)(_start_time));
_hostreserved.Put((Object)("stopTime"),(Object)(_stop_time));
// Rnd returns at least 100000 and less than 999999, so the id is always six digits.
_rentalid = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Rnd((int) (100000),(int) (999999)));
// pick a rental id that has no file yet
while (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),_rentalid+".json")) {
_rentalid = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Rnd((int) (100000),(int) (999999)));
 }
;
_jsonhost.Initialize();
_jsonhost.Put((Object)("FirstName"),(Object)(_first_name));
_jsonhost.Put((Object)("LastName"),(Object)(_last_name));
_jsonhost.Put((Object)("Email"),(Object)(_email));
_jsonhost.Put((Object)("Phone"),(Object)(_phone));
_jsonhost.Put((Object)("City"),(Object)(_city));
_jsonhost.Put((Object)("DoorCode"),(Object)(_door_code));
_jsonhost.Put((Object)("Reserved"),(Object)(_hostreserved.getObject()));
_jg.Initialize(anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)(_rentalid),(Object)(_jsonhost.getObject())}));
anywheresoftware.b4a.keywords.Common.LogImpl("11900577",_rentalid,0);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),_rentalid+".json",_jg.ToPrettyString((int) (4)));
_json.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),_rentalid+".json"));
_json.NextObject();
return "";
}
/**
 * PhoneEvents handler, bound through the "hg" prefix in _service_create. It stores the raw level
 * as text, without dividing by the scale.
 */
public static String  _hg_batterychanged(int _level,int _scale,boolean _plugged,anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
_battery_level = BA.NumberToString(_level);
return "";
}
/**
 * With false it parses Setup.json, takes the nested GeneralAdmin, HostService and AndroidAdmin
 * objects and copies their keys into the fields. With true it serialises _setup only, so a field
 * changed by an SMS command reaches the file only if it has also been put into _setup.
 */
public static String  _json_setup(boolean _save) throws Exception{
if (_save==anywheresoftware.b4a.keywords.Common.False) { 
_json.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"Setup.json"));
_setup = _json.NextObject();
_generaladmin_data = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_setup.Get((Object)("GeneralAdmin")))));
_hostservice_data = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_setup.Get((Object)("HostService")))));
_androidadmin_data = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_setup.Get((Object)("AndroidAdmin")))));
_phone1 = BA.ObjectToString(_generaladmin_data.Get((Object)("Phone1")));
_phone2 = BA.ObjectToString(_generaladmin_data.Get((Object)("Phone2")));
_admin_code = BA.ObjectToString(_generaladmin_data.Get((Object)("Admin_Code")));
_admin_message1 = BA.ObjectToString(_generaladmin_data.Get((Object)("Admin_Message1")));
_admin_message2 = BA.ObjectToString(_generaladmin_data.Get((Object)("Admin_Message2")));
_localisation = BA.ObjectToString(_generaladmin_data.Get((Object)("Localisation")));
_welcome_message1 = BA.ObjectToString(_hostservice_data.Get((Object)("Welcome_Message1")));
_welcome_message2 = BA.ObjectToString(_hostservice_data.Get((Object)("Welcome_Message2")));
_welcome_message3 = BA.ObjectToString(_hostservice_data.Get((Object)("Welcome_Message3")));
_activephone1 = BA.ObjectToString(_generaladmin_data.Get((Object)("ActivePhone1")));
_activephone2 = BA.ObjectToString(_generaladmin_data.Get((Object)("ActivePhone2")));
_wifi_enable = BA.ObjectToBoolean(_androidadmin_data.Get((Object)("Wifi")));
_ble_enable = BA.ObjectToBoolean(_androidadmin_data.Get((Object)("BLE")));
_battery_level = BA.ObjectToString(_androidadmin_data.Get((Object)("BatteryLevel")));
 }else if(_save==anywheresoftware.b4a.keywords.Common.True) {
_jg.Initialize(_setup);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"Setup.json",_jg.ToPrettyString((int) (4)));
 };
return "";
}
/**
 * Returns an empty array when the intent has no "pdus" extra or the extra is empty. Otherwise it
 * returns one message per PDU, so a multi-part SMS yields several entries that _service_start
 * checks one by one.
 */
public static Box.Control.s1._message[]  _parsesmsintent(anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
Box.Control.s1._message[] _result = null;
Object[] _pdus = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
int _i = 0;
int _limit = 0;
// A zero-length array is the default result, so the fill loop below does nothing.
_result = new Box.Control.s1._message[(int) (0)];
{
int d0 = _result.length;
for (int i0 = 0;i0 < d0;i0++) {
_result[i0] = new Box.Control.s1._message();
}
}
;
if (_intent.HasExtra("pdus")) { 
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_pdus = (Object[])(_intent.GetExtra("pdus"));
if (_pdus.length>0) { 
_result = new Box.Control.s1._message[_pdus.length];
{
int d0 = _result.length;
for (int i0 = 0;i0 < d0;i0++) {
_result[i0] = new Box.Control.s1._message();
}
}
;
_limit = (int) (_pdus.length-1);
_i = (int) (0) ;
for (;_i <= _limit ;_i = _i + 1) {
// Calls the static SmsMessage.createFromPdu(byte[]) through reflection ("[B" is the JVM name of
// byte[]). The decoded message becomes the target for the two getter calls.
_r.Target = _r.RunStaticMethod("android.telephony.SmsMessage","createFromPdu",new Object[]{_pdus[_i]},new String[]{"[B"});
_result[_i].Body = BA.ObjectToString(_r.RunMethod("getMessageBody"));
_result[_i].Address = BA.ObjectToString(_r.RunMethod("getOriginatingAddress"));
 }
};
 };
return _result;
}
/**
 * Gives every shared field its starting value. The collections are created here, but
 * _service_create initializes them before they are filled.
 */
public static String  _process_globals() throws Exception{
_counter = (int) (0);
_send_sms = new anywheresoftware.b4a.phone.Phone.PhoneSms();
_str = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
_access = "0000";
_file_name = "Setup.json";
_read_data = new anywheresoftware.b4a.objects.collections.List();
_jg = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_setup = new anywheresoftware.b4a.objects.collections.Map();
_generaladmin_data = new anywheresoftware.b4a.objects.collections.Map();
_hostservice_data = new anywheresoftware.b4a.objects.collections.Map();
_androidadmin_data = new anywheresoftware.b4a.objects.collections.Map();
_hg = new anywheresoftware.b4a.phone.PhoneEvents();
_phone1 = "";
_active_phone1 = "";
_phone2 = "";
_active_phone2 = "";
_activephone1 = "";
_activephone2 = "";
_admin_code = "";
_admin_message1 = "";
_admin_message2 = "";
_localisation = "";
_welcome_message1 = "";
_welcome_message2 = "";
_welcome_message3 = "";
_start_date = 0L;
_stop_date = 0L;
_start_time = 0L;
_stop_time = 0L;
_first_name = "";
_last_name = "";
_email = "";
_phone = "";
_city = "";
_door_code = "";
_battery_level = "";
_wifi_enable = false;
_ble_enable = false;
_rentalid = "";
return "";
}
/**
 * Passes the number and body straight to PhoneSms.Send.
 */
public static String  _send_reply(String _phoneno,String _body) throws Exception{
_send_sms.Send(_phoneno,_body);
return "";
}
/**
 * Expected format: "#C", a two-digit count, then "#"-separated items of the form code%value%. The
 * five-character skip to the first item relies on that two-digit count. An exception, such as one
 * from a body shorter than two characters, is caught, stored and logged.
 */
public static String  _service_command(String _smsbody) throws Exception{
String[] _fields = null;
int _nbre = 0;
String _code = "";
String _valeur = "";
String[] _commands = null;
boolean _codetrouve = false;
String[] _reg = null;
String _command_item = "";
String _command_text = "";
try {
// a command SMS starts with "#C" and ends with "%"
if ((_smsbody.substring((int) (0),(int) (2))).equals("#C")) { 
if ((_smsbody.substring((int) (_smsbody.length()-1))).equals("%")) { 
_fields = anywheresoftware.b4a.keywords.Common.Regex.Split("#",_smsbody);
// For example, "#C02#Or002%0612%#Or009%Hi%" gives _fields[1] = "C02", so _nbre = 2, and gives the
// items "Or002%0612%" and "Or009%Hi%".
_command_text = _smsbody.substring((int) (5));
_commands = anywheresoftware.b4a.keywords.Common.Regex.Split("#",_command_text);
// announced number of commands
_nbre = (int) (Double.parseDouble(_fields[(int) (1)].substring((int) (1))));
// A count that differs from the number of items rejects the whole message, and none of the
// commands runs.
if (_nbre!=_commands.length) { 
_send_reply(_phone1,"Command Fail");
 }else {
for (int index23 = 0; index23 < _commands.length; index23++) {
_command_item = _commands[index23];
// Reset for each item, so the success reply after the loop depends only on whether the last item
// was well formed.
_codetrouve = anywheresoftware.b4a.keywords.Common.False;
if ((_command_item.substring((int) (5),(int) (6))).equals("%")) { 
if ((_smsbody.substring((int) (_smsbody.length()-1))).equals("%")) { 
// For "Or002%0612%", the code is "Or002" and the value is "0612", with the trailing "%" dropped.
_code = _command_item.substring((int) (0),(int) (5));
_valeur = _command_item.substring((int) (6),(int) (_command_item.length()-1));
_codetrouve = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (((_codetrouve) == (anywheresoftware.b4a.keywords.Common.True))) { 
if ((_code.substring((int) (0),(int) (2))).equals("Or")) { 
// The case numbers follow the list order, so "Or001" is 0 and "Or002" is 1.
switch (BA.switchObjectToInt(_code,"Or001","Or002","Or003","Or004","Or005","Or006","Or007","Or008","Or009","Or010","Or011","Or012","Or013","Or014","Or015")) {
case 0: {
// the new admin code is accepted only with the current one
_reg = anywheresoftware.b4a.keywords.Common.Regex.Split("%",_valeur);
if ((_reg[(int) (0)]).equals(_admin_code)) { 
_admin_code = _reg[(int) (1)];
_send_reply(_phone1,"Successful New Code ");
 };
 break; }
case 1: {
_reg = anywheresoftware.b4a.keywords.Common.Regex.Split("%",_valeur);
_phone1 = _reg[(int) (0)];
 break; }
case 2: {
_reg = anywheresoftware.b4a.keywords.Common.Regex.Split("%",_valeur);
_active_phone1 = _reg[(int) (0)];
 break; }
case 3: {
_reg = anywheresoftware.b4a.keywords.Common.Regex.Split("%",_valeur);
_phone2 = _reg[(int) (0)];
 break; }
case 4: {
_reg = anywheresoftware.b4a.keywords.Common.Regex.Split("%",_valeur);
_active_phone2 = _reg[(int) (0)];
 break; }
case 5: {
_reg = anywheresoftware.b4a.keywords.Common.Regex.Split("%",_valeur);
_admin_message1 = _reg[(int) (0)];
 break; }
case 6: {
_reg = anywheresoftware.b4a.keywords.Common.Regex.Split("%",_valeur);
_admin_message2 = _reg[(int) (0)];
 break; }
case 7: {
_reg = anywheresoftware.b4a.keywords.Common.Regex.Split("%",_valeur);
_localisation = _reg[(int) (0)];
 break; }
case 8: {
_reg = anywheresoftware.b4a.keywords.Common.Regex.Split("%",_valeur);
_welcome_message1 = _reg[(int) (0)];
 break; }
case 9: {
_reg = anywheresoftware.b4a.keywords.Common.Regex.Split("%",_valeur);
_welcome_message2 = _reg[(int) (0)];
 break; }
case 10: {
_reg = anywheresoftware.b4a.keywords.Common.Regex.Split("%",_valeur);
_welcome_message3 = _reg[(int) (0)];
 break; }
case 11: {
_reg = anywheresoftware.b4a.keywords.Common.Regex.Split("%",_valeur);
// BA.ObjectToBoolean converts the text of the value.
_wifi_enable = BA.ObjectToBoolean(_reg[(int) (0)]);
 break; }
case 12: {
_reg = anywheresoftware.b4a.keywords.Common.Regex.Split("%",_valeur);
_ble_enable = BA.ObjectToBoolean(_reg[(int) (0)]);
 break; }
case 13: {
// With _battery_level "87", the reply reads "Battery Level: 87%".
_send_reply(_phone1,"Battery Level: "+_battery_level+"%");
 break; }
default: {
 break; }
}
;
 }else if(_code.substring((int) (0),(int) (2)).equals("Hb")) { 
switch (BA.switchObjectToInt(_code,"Hb001","Hb002","Hb003","Hb004","Hb005","Hb006","Hb007","Hb008","Hb009","Hb010","Hb011","Hb012")) {
default: {
 break; }
}
;
 };
 };
 };
if (((_codetrouve) == (anywheresoftware.b4a.keywords.Common.True))) { 
// With the example above, the reply "2 Successful Commands" goes to _phone1, which Or002 has just
// changed to 0612.
_send_reply(_phone1,BA.NumberToString(_nbre)+" Successful Commands");
 };
 };
 };
 };
 } 
       catch (Exception e57) {
			processBA.setLastException(e57);
anywheresoftware.b4a.keywords.Common.LogImpl("12031766",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
/**
 * The maps are initialized before _json_setup fills them. If Setup.json cannot be read, the
 * exception escapes this method and "hg" is never initialized. The "hg" prefix routes battery
 * events to _hg_batterychanged.
 */
public static String  _service_create() throws Exception{
_read_data.Initialize();
_setup.Initialize();
_generaladmin_data.Initialize();
_hostservice_data.Initialize();
_androidadmin_data.Initialize();
_json_setup(anywheresoftware.b4a.keywords.Common.False);
_hg.Initialize(processBA,"hg");
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
/**
 * Only SMS_RECEIVED intents are parsed. Every sender is logged, allowed or not, and
 * StopAutomaticForeground runs at the end of every start.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
Box.Control.s1._message[] _messages = null;
int _i = 0;
int _limit1 = 0;
String _fromnumber = "";
if (_startingintent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")) { 
_messages = _parsesmsintent(_startingintent);
_limit1 = (int) (_messages.length-1);
_i = (int) (0) ;
for (;_i <= _limit1 ;_i = _i + 1) {
_fromnumber = _messages[_i].Address;
// only the admin phones may send commands
if ((_fromnumber).equals(_phone1) || (_fromnumber).equals(_phone2)) { 
_service_command(_messages[_i].Body);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("11638445",BA.ObjectToString(_fromnumber),0);
 }
};
mostCurrent._service.StopAutomaticForeground();
return "";
}
/**
 * Starts the pulse loop and returns when it reaches its first sleep, with no parent instance. For
 * 3 pulses, the beeps start about 0, 3 and 6 seconds apart, and the loop ends after about 9
 * seconds.
 */
public static void  _command(int _nbre_pulse) throws Exception{
ResumableSub_Command rsub = new ResumableSub_Command(null,_nbre_pulse);
rsub.resume(processBA, null);
}
/**
 * State machine: 0 resets the counter, 1 tests it, 3 beeps and sleeps, 5 increments it and goes
 * back to 1, and 4 leads to -1, which exits. Sleep calls resume again later with the state already
 * set to 5.
 */
public static class ResumableSub_Command extends BA.ResumableSub {
public ResumableSub_Command(Box.Control.s1 parent,int _nbre_pulse) {
this.parent = parent;
this._nbre_pulse = _nbre_pulse;
}
Box.Control.s1 parent;
int _nbre_pulse;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// _counter is static, so starting another _command while one is sleeping resets the counter that
// both loops use.
_counter = (int) (0);
if (true) break;

case 1:
this.state = 4;
if (_counter<_nbre_pulse) { 
this.state = 3;
}if (true) break;

case 3:
// one beep per pulse, then wait before the next one
anywheresoftware.b4a.keywords.Common.CallSubNew3(processBA,(Object)(Box.Control.starter.getObject()),"Beep",(int) (1000),(int) (1000));
// Returning right after Sleep hands control back; the next pass enters state 5.
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,(int) (3000));
this.state = 5;
return;

case 5:
this.state = 1;
_counter = (int) (_counter+1);
 if (true) break;

case 4:
this.state = -1;
if (true) break;

            }
        }
    }
}
}
