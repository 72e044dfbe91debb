/*
 * Wraps a Redis list as a queue of strings. The putMsg variants push on the left with LPUSH, while
 * getMsg and blockingGetMsg pop from the right, so entries leave in the order they entered. Keys
 * and values are converted with String.getBytes and new String, which both use the platform
 * default charset, so writers and readers must run with the same one.
 */
package com.ys.myacs.util;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataAccessException;
import org.springframework.data.redis.connection.RedisConnection;
import org.springframework.data.redis.core.RedisCallback;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;

@Service
public class RedisListUtil {

	private final Logger LOG = LoggerFactory.getLogger(getClass());
	
	@Autowired
	private RedisTemplate<String, String> redisTemplate;

	public boolean putMsg(String key, String msg) {
		final byte[] bkey = key.getBytes();
		final byte[] bmsg = msg.getBytes();
		final boolean result = redisTemplate.execute(new RedisCallback<Boolean>() {

			@Override
			public Boolean doInRedis(RedisConnection connection) throws DataAccessException {
				// LPUSH returns the new list length, so any successful push gives true.
				return connection.lPush(bkey, bmsg) > 0;
			}

		});
		
		LOG.debug("[redis] rPop key: {}, value: {}", key, result);
		return result;
	}
	
	public void putMsg(String key, String[] msg) {
		final byte[] bkey = key.getBytes();
		// All values go in one LPUSH call, and Redis inserts them left to right; for ["a","b"] the
		// list head becomes b then a, so a is popped first from the right.
		final byte[][] bmsg = new byte[msg.length][];
		for(int i = 0; i < msg.length; i++) {
			bmsg[i] = msg[i].getBytes();
		}
		redisTemplate.execute(new RedisCallback<Boolean>() {
			@Override
			public Boolean doInRedis(RedisConnection connection) throws DataAccessException {
				return connection.lPush(bkey, bmsg) > 0;
			}

		});
		
		LOG.debug("[redis] lPush  key: {}, value: {}", key, Arrays.toString(msg));
	}
	
	public String getMsg(String key) {
		final byte[] bytes = key.getBytes();
		String result = redisTemplate.execute(new RedisCallback<String>() {

			@Override
			public String doInRedis(RedisConnection connection) throws DataAccessException {
				byte[] value = connection.rPop(bytes);
				// An empty or missing list yields null rather than an exception.
				return value != null ? new String(value) : null;
			}
		});
		
		LOG.debug("[redis] rPop key: {}, result: {}", bytes, result);		
		return result;
		
	}
	
	public String blockingGetMsg(int timeout, String key) {
		final byte[] bytes = key.getBytes();
		String result = redisTemplate.execute(new RedisCallback<String>() {

			@Override
			public String doInRedis(RedisConnection connection) throws DataAccessException {
				List<byte[]> valueList = connection.bRPop(timeout, bytes);
				// BRPOP answers with a key/value pair, so index 1 is the popped value; a null list
				// means the timeout expired.
				return valueList != null ? new String(valueList.get(1)) : null;
			}
		});
		
		LOG.debug("[redis] bRPop key: {}, value: {}", key, result);
		return result;
		
	}
}
