package com.brarora.vrp.distcomp.share.messages;

import java.io.IOException;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.channel.Channel;

/**
 * Базовый класс для всех пакетов, содержит заголовок пакета,
 * абстрактные методы для создания пакета и для его передачи по TCP протоколу
 *
 */
public abstract class Packet {
	
	protected IPacketHeader header;
	
	protected Packet(IPacketHeader header)
	{
		this.header = header;
	}
	
	// получить заголовок пакета
	public IPacketHeader getHeader()
	{
		return header;
	}
	
	// получить пакет из сетевого буфера
	public abstract void get(Channel channel, ChannelBuffer  in) throws IOException;
	/**
	 * Converts the string frame to bytes with the platform default charset. Subclasses must return
	 * the complete frame, size field included.
	 */
	public byte[] encodePacket()
	{
		return encodePacketByString().getBytes();
	}
	// закодировать объект пакета в строку для передачи по сети
	public abstract String encodePacketByString();
}
