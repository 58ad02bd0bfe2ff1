/*
 * Holds a login and password pair; the two-argument constructor sets both, while the empty
 * constructor leaves both null and no setter exists.
 */
package com.brarora.vrp.distcomp.share.models;

/**
 * The login and password that TCPAuthPacket carries.
 */
public class AuthModel {

    String login;
    String password;

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }

    public AuthModel()
    {

    };

    public AuthModel(String login, String password)
    {
        this.login=login;
        this.password=password;
    }
}
