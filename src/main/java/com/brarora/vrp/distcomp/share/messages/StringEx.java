/*
 * Left-pads an integer's decimal text with zeros to a minimum width: pad(7, 4) gives "0007";
 * longer text stays whole.
 */
package com.brarora.vrp.distcomp.share.messages;

/**
 * Класс расширения строки 
 *
 */
public class StringEx 
{
    static public String pad(int number, int length)
    {
        String str = Integer.toString(number);
        while(str.length() < length)
        {
            str = "0" + str;
        }
        return str;
    }
}
