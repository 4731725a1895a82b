/*
 * A static flag lets only the first call run the _process_globals of s1, param and starter, in
 * that order; any failure is rethrown wrapped in RuntimeException.
 */
package Box.Control;

public class main {
private static boolean processGlobalsRun = false;
// s1 calls this by reflection when it is created; the globals of every module are set once a process.
public static void initializeProcessGlobals() {
if (processGlobalsRun == false) {
processGlobalsRun = true;
try {
s1._process_globals();
param._process_globals();
starter._process_globals();
} catch (Exception e) {
throw new RuntimeException(e);
}
}
}
}
