/*
 * Thread tied to the change-PIN activity. Its run method is empty, so starting it does no work.
 */
package com.callevex.lockscre;

class IdleThread extends Thread {
    final Changepincode changePinActivity;

    IdleThread(Changepincode changepincode)
    {
        changePinActivity = changepincode;
    }

    @Override
    public void run()
    {
    }
}
